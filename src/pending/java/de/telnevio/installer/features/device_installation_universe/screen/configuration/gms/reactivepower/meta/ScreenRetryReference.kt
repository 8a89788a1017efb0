/*
 * A bound function reference with no arguments that calls onRetry on its receiver, cast to the
 * content click listener.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta

import kotlin.jvm.internal.FunctionReferenceImpl
import listeners.ReactivePowerMetaContentClickListener

/**
 * Constructor values go straight to the base class.
 */
internal class ScreenRetryReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function0<kotlin.Unit> {

    /**
     * Same effect as ScreenRetryContentReference.
     */
    override fun invoke() = (boundReceiver as ReactivePowerMetaContentClickListener).onRetry()
}
