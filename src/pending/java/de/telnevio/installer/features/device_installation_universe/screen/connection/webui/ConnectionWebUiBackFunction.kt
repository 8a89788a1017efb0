/*
 * Adapts the screen's back action into a plain no-argument function reference.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.webui

import callbacks.ConnectionWebUiCallbacks
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ConnectionWebUiBackFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
    /**
     * The stored receiver must be a ConnectionWebUiCallbacks; any other type, or null, makes the
     * cast throw.
     */
    override fun invoke() = (receiver as ConnectionWebUiCallbacks).onBackClick()
}
