/*
 * Exposes the plant power setter of a settings-callbacks object as a function from String to Unit,
 * so a value can be pushed into it through Function1.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower

import callbacks.ActivePowerPlantPowerSettingsCallbacks
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [ActivePowerPlantPowerSettingsCallbacks.setPlantPower]. */
internal class ActivePowerPlantPowerDataContentSetPlantPower(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity, boundReceiver, owner, name, signature, flags
), Function1<String, Unit> {
    /**
     * The string is passed on unchanged; any parsing or checking happens inside setPlantPower,
     * which in the actions class goes to the view model.
     */
    override fun invoke(p1: String) {
        (receiver as ActivePowerPlantPowerSettingsCallbacks).setPlantPower(p1)
    }
}
