/*
 * Bound reference that calls showProgress on its ConnectionBodyView receiver, and
 * ScreenShowProgressNested has the same target and body.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview

import app.connection.view.ConnectionBodyView
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ScreenShowProgress(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flag: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flag), Function0<Unit> {
    /**
     * A receiver of another type throws ClassCastException when this is called.
     */
    override fun invoke() {
        (receiver as ConnectionBodyView).showProgress()
    }
}
