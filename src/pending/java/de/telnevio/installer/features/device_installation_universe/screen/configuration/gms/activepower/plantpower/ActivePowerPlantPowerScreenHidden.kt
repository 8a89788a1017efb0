/*
 * Provides a no-argument function object that calls the hide handler of the sheet callbacks held
 * as its receiver.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower

import callbacks.ActivePowerPlantPowerSheetCallbacks
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [ActivePowerPlantPowerSheetCallbacks.onHiddenSheet]. */
internal class ActivePowerPlantPowerScreenHidden(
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
     * This casts to the sheet-callbacks interface, not the settings one, so the receiver must
     * implement ActivePowerPlantPowerSheetCallbacks or the cast throws.
     */
    override fun invoke() {
        (receiver as ActivePowerPlantPowerSheetCallbacks).onHiddenSheet()
    }
}
