/*
 * A one-argument bound function reference that forwards the power factor text to
 * onPowerFactorChanged on its receiver as a content click listener.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta

import kotlin.jvm.internal.FunctionReferenceImpl
import listeners.ReactivePowerMetaContentClickListener

internal class PowerFactorChangedReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<String, kotlin.Unit> {

    /**
     * The text is passed on raw, without parsing.
     */
    override fun invoke(powerFactor: String) = (boundReceiver as ReactivePowerMetaContentClickListener).onPowerFactorChanged(powerFactor)
}
