/*
 * Bound one-argument reference that forwards a ConnectionBodyState to showState on the
 * ConnectionBodyView receiver. ScreenShowOverview and ScreenUpdateState take the same type but
 * call other methods.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview

import app.connection.view.ConnectionBodyView
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.uistate.body.ConnectionBodyState
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ScreenShowState(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flag: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flag), Function1<ConnectionBodyState, Unit> {
    /**
     * A receiver of another type throws ClassCastException.
     */
    override fun invoke(p1: ConnectionBodyState) {
        (receiver as ConnectionBodyView).showState(p1)
    }
}
