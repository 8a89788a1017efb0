/*
 * Adapts the web error callback into a one-argument function reference taking a String.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.webui

import callbacks.ConnectionWebUiCallbacks
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ConnectionWebUiWebErrorFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (String) -> Unit {
    /**
     * Passes info through unchanged; the receiver must be a ConnectionWebUiCallbacks, or the cast
     * throws.
     */
    override fun invoke(info: String) = (receiver as ConnectionWebUiCallbacks).onWebError(info)
}
