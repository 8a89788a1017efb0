/*
 * A zero-argument function object that calls onSecondSheetActionClicked on its receiver. It
 * behaves the same as DebugBottomSheetSecondAction, and FunctionReferenceImpl keeps the receiver
 * and the reflective owner, name and signature.
 */
package de.telnevio.installer.features.device_installation_universe.screen.debugsettings

import debugcallbacks.DebugSheetCallbacks
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to DebugSheetCallbacks.onSecondSheetActionClicked, used by the screen itself.
internal class DebugScreenSheetAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<Unit> {
    /**
     * The unchecked cast means a receiver that is not a DebugSheetCallbacks, including null,
     * throws on each invocation.
     */
    override fun invoke() {
        (receiver as DebugSheetCallbacks).onSecondSheetActionClicked()
    }
}
