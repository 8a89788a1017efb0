/*
 * A one-argument bound function reference that passes the chosen excitation to onExcitationChanged
 * on its receiver as a content click listener. In ReactivePowerMetaSettingsCallbacks, that call
 * sets the excitation on modeFormHolder.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta

import de.telnevio.apps.android.digitaltwin.entity.gms.reactivepower.power_factor_constant_mode.TorriLorFactorConstantModeExcitation
import kotlin.jvm.internal.FunctionReferenceImpl
import listeners.ReactivePowerMetaContentClickListener

internal class ExcitationChangedReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<TorriLorFactorConstantModeExcitation, kotlin.Unit> {

    /**
     * The receiver is cast on every call.
     */
    override fun invoke(excitation: TorriLorFactorConstantModeExcitation) =
        (boundReceiver as ReactivePowerMetaContentClickListener).onExcitationChanged(excitation)
}
