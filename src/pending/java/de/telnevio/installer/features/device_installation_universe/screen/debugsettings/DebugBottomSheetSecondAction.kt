/*
 * A zero-argument function object that calls onSecondSheetActionClicked on its stored receiver.
 * FunctionReferenceImpl holds the receiver and the owner, name and signature data used for
 * reflection.
 */
package de.telnevio.installer.features.device_installation_universe.screen.debugsettings

import debugcallbacks.DebugSheetCallbacks
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to DebugSheetCallbacks.onSecondSheetActionClicked.
internal class DebugBottomSheetSecondAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Unit> {
    /**
     * The unchecked cast requires the receiver to be a DebugSheetCallbacks. A null or different
     * receiver throws on each invocation.
     */
    override fun invoke() {
        (receiver as DebugSheetCallbacks).onSecondSheetActionClicked()
    }
}
