/*
 * Wraps a bound reference to ConfirmationCallbacks.onCancel as a zero-argument function; the
 * callbacks object is the receiver handed to the constructor.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug

import app.localdevice.listeners.ConfirmationCallbacks
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DebugConnectionAssistanceBottomSheetOnCancel(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), Function0<Any?> {
    /**
     * The receiver is cast on every call, so a null or wrongly typed receiver throws here rather
     * than at construction.
     */
    override fun invoke() {
        (receiver as ConfirmationCallbacks).onCancel()
    }
}
