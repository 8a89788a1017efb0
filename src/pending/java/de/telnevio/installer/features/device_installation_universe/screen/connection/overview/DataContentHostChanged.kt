/*
 * Bound one-argument reference that forwards each String to onHostChanged on the
 * ConnectionBodyView receiver.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview

import app.connection.view.ConnectionBodyView
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DataContentHostChanged(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flag: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flag), Function1<String, Unit> {
    /**
     * The text is passed unchanged, and a receiver of another type throws ClassCastException.
     */
    override fun invoke(p1: String) {
        (receiver as ConnectionBodyView).onHostChanged(p1)
    }

}
