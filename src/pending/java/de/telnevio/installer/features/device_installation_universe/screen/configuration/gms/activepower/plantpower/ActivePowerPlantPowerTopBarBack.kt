/*
 * Adapts the settings back handler into a no-argument function object that keeps the callbacks
 * object as receiver.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower

import callbacks.ActivePowerPlantPowerSettingsCallbacks
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [ActivePowerPlantPowerSettingsCallbacks.onBack]. */
internal class ActivePowerPlantPowerTopBarBack(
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
     * Same target as ActivePowerPlantPowerScreenBack: the settings callbacks' onBack, which in the
     * actions class goes back through the view model's navigator.
     */
    override fun invoke() {
        (receiver as ActivePowerPlantPowerSettingsCallbacks).onBack()
    }
}
