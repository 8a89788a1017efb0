/*
 * A zero-argument function object that calls onFirstSheetActionClicked on the receiver it was
 * built with. FunctionReferenceImpl keeps that receiver along with the owner, name and signature
 * data used for reflection.
 */
package de.telnevio.installer.features.device_installation_universe.screen.debugsettings

import debugcallbacks.DebugSheetCallbacks
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to DebugSheetCallbacks.onFirstSheetActionClicked.
internal class DebugBottomSheetFirstAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Unit> {
    /**
     * The receiver is cast without a check, so it must be a DebugSheetCallbacks. Any other or null
     * receiver makes every call fail with an exception.
     */
    override fun invoke() {
        (receiver as DebugSheetCallbacks).onFirstSheetActionClicked()
    }
}
