/*
 * Adapts the back action into a no-argument function reference for use from the bottom sheet.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.webui

import callbacks.ConnectionWebUiCallbacks
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ConnectionWebUiBackFromSheetFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    /**
     * Calls the same onBackClick as ConnectionWebUiBackFunction; the receiver must be a
     * ConnectionWebUiCallbacks, or the cast throws.
     */
    override fun invoke() = (receiver as ConnectionWebUiCallbacks).onBackClick()
}
