/*
 * Bound two-argument reference that passes a Boolean and a ConnectionBodyState.Login to showLogin
 * on the ConnectionBodyView receiver, in that order.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview

import app.connection.view.ConnectionBodyView
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.uistate.body.ConnectionBodyState
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DataContentLoginChanged(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flag: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flag), Function2<Boolean, ConnectionBodyState.Login, Unit> {
    /**
     * p1 and p2 reach showLogin unchanged, and a receiver that is not a ConnectionBodyView throws
     * ClassCastException.
     */
    override fun invoke(p1: Boolean, p2: ConnectionBodyState.Login) {
        (receiver as ConnectionBodyView).showLogin(p1, p2)
    }

}
