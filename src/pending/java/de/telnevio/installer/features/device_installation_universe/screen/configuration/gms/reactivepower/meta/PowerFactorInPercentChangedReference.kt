/*
 * A one-argument bound function reference that forwards percent text to
 * onPowerFactorInPercentChanged on its receiver as a content click listener.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta

import kotlin.jvm.internal.FunctionReferenceImpl
import listeners.ReactivePowerMetaContentClickListener

internal class PowerFactorInPercentChangedReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<String, kotlin.Unit> {

    /**
     * In ReactivePowerMetaSettingsCallbacks, this text reaches absQFormHolder.
     */
    override fun invoke(powerFactorPercent: String) =
        (boundReceiver as ReactivePowerMetaContentClickListener).onPowerFactorInPercentChanged(powerFactorPercent)
}
