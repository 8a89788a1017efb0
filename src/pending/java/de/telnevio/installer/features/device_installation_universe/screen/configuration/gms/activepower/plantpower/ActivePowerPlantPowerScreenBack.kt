/*
 * Wraps the settings-callbacks back handler as a no-argument function object that keeps its
 * callbacks object as receiver.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower

import callbacks.ActivePowerPlantPowerSettingsCallbacks
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [ActivePowerPlantPowerSettingsCallbacks.onBack]. */
internal class ActivePowerPlantPowerScreenBack(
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
     * When ActivePowerPlantPowerSettingsActions is the receiver, this ends in back() on the view
     * model's navigator.
     */
    override fun invoke() {
        (receiver as ActivePowerPlantPowerSettingsCallbacks).onBack()
    }
}
