/*
 * Wraps the settings-callbacks hide handler as a no-argument function object bound to its
 * callbacks receiver.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower

import callbacks.ActivePowerPlantPowerSettingsCallbacks
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [ActivePowerPlantPowerSettingsCallbacks.onHiddenSheet]. */
internal class ActivePowerPlantPowerTopBarHidden(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity, boundReceiver, owner, name, signature, flags
), Function0<Unit> {
    /**
     * When ActivePowerPlantPowerSettingsActions is the receiver, this sets the view model's sheet
     * state to SheetState.Hidden.Dismissed.
     */
    override fun invoke() {
        (receiver as ActivePowerPlantPowerSettingsCallbacks).onHiddenSheet()
    }
}
