/*
 * Adapts a bottom sheet dismiss callback into a plain no-argument function reference.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.webui

import callbacks.BottomSheetCallbacks
import kotlin.jvm.internal.FunctionReferenceImpl

internal class BottomSheetDismissFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    /**
     * The stored receiver must be a BottomSheetCallbacks; any other type, or null, makes the cast
     * throw.
     */
    override fun invoke() = (receiver as BottomSheetCallbacks).onDismiss()
}
