/*
 * Adapts the sheet-callbacks hide handler to a no-argument function, with the callbacks object
 * given as the bound receiver at construction.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower

import callbacks.ActivePowerPlantPowerSheetCallbacks
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [ActivePowerPlantPowerSheetCallbacks.onHiddenSheet]. */
internal class ActivePowerPlantPowerBottomSheetHidden(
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
     * Forwards to onHiddenSheet with no arguments; the Unit result that Function0 requires comes
     * straight from that call.
     */
    override fun invoke() {
        (receiver as ActivePowerPlantPowerSheetCallbacks).onHiddenSheet()
    }
}
