/*
 * A zero-argument function object that forwards each call to onSecondScreenActionClicked on its
 * stored receiver. FunctionReferenceImpl keeps the receiver and the owner, name and signature data
 * used for reflection.
 */
package de.telnevio.installer.features.device_installation_universe.screen.debugsettings

import debugcallbacks.DebugScreenCallbacks
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to DebugScreenCallbacks.onSecondScreenActionClicked.
internal class DebugScreenSecondAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Unit> {
    /**
     * The receiver must be a DebugScreenCallbacks, because a null or different receiver fails this
     * unchecked cast on every call.
     */
    override fun invoke() {
        (receiver as DebugScreenCallbacks).onSecondScreenActionClicked()
    }
}
