/*
 * Bound one-argument reference that passes its String unchanged to showError on the
 * ConnectionBodyView receiver.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview

import app.connection.view.ConnectionBodyView
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DataContentErrorShown(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flag: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flag), Function1<String, Unit> {
    /**
     * A receiver of another type throws ClassCastException when this is called.
     */
    override fun invoke(p1: String) {
        (receiver as ConnectionBodyView).showError(p1)
    }
}
