/*
 * Bound one-argument reference that forwards a ConnectionBodyState to updateState on the
 * ConnectionBodyView receiver. ScreenShowState takes the same argument type but calls showState.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview

import app.connection.view.ConnectionBodyView
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.uistate.body.ConnectionBodyState
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ScreenUpdateState(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flag: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flag), Function1<ConnectionBodyState, Unit> {
    /**
     * The state is passed unchanged, and a receiver of another type throws ClassCastException.
     */
    override fun invoke(p1: ConnectionBodyState) {
        (receiver as ConnectionBodyView).updateState(p1)
    }
}
