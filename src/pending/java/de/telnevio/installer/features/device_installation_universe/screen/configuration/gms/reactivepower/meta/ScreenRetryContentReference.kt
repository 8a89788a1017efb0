/*
 * A bound function reference with no arguments that calls onRetry on its receiver as a content
 * click listener.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta

import kotlin.jvm.internal.FunctionReferenceImpl
import listeners.ReactivePowerMetaContentClickListener

internal class ScreenRetryContentReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<kotlin.Unit> {

    /**
     * ScreenRetryReference makes the same call; in the callbacks, onRetry navigates back.
     */
    override fun invoke() = (boundReceiver as ReactivePowerMetaContentClickListener).onRetry()
}
