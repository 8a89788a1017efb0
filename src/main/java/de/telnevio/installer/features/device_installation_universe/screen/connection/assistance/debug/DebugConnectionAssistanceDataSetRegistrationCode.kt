/*
 * Turns a bound reference to ConfigurationCallbacks.setRegistrationCode into a one-argument String
 * function that forwards each value unchanged to the receiver.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug

import app.localdevice.listeners.ConfigurationCallbacks
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DebugConnectionAssistanceDataSetRegistrationCode(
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
), Function1<String, Any?> {
    /**
     * The receiver is cast on every call, so a null or wrongly typed receiver throws here rather
     * than at construction.
     */
    override fun invoke(registrationCode: String) {
        (receiver as ConfigurationCallbacks).setRegistrationCode(registrationCode)
    }
}
