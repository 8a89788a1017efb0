/*
 * A zero-argument function object that forwards each call to onFirstScreenActionClicked on the
 * receiver it holds. FunctionReferenceImpl stores that receiver and the owner, name and signature
 * data used for reflection.
 */
package de.telnevio.installer.features.device_installation_universe.screen.debugsettings

import debugcallbacks.DebugScreenCallbacks
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to DebugScreenCallbacks.onFirstScreenActionClicked.
internal class DebugScreenFirstAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Unit> {
    /**
     * The receiver is cast without a check, so constructing this with anything but a
     * DebugScreenCallbacks makes each call throw.
     */
    override fun invoke() {
        (receiver as DebugScreenCallbacks).onFirstScreenActionClicked()
    }
}
