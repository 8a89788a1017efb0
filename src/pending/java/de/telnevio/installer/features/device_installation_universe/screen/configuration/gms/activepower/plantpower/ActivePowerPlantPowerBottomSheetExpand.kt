/*
 * Turns the sheet's expand handler into a no-argument function object that can be stored or passed
 * on like a lambda.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower

import callbacks.ActivePowerPlantPowerSheetCallbacks
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [ActivePowerPlantPowerSheetCallbacks.onExpandSheet]. */
internal class ActivePowerPlantPowerBottomSheetExpand(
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
     * Each call casts the stored receiver to the sheet-callbacks type and asks it to expand the
     * sheet; nothing is returned.
     */
    override fun invoke() {
        (receiver as ActivePowerPlantPowerSheetCallbacks).onExpandSheet()
    }
}
