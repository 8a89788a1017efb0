/*
 * Packages the sheet's hide handler as a no-argument function object that holds the callbacks
 * object as its receiver and forwards each call to it.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower

import callbacks.ActivePowerPlantPowerSheetCallbacks
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [ActivePowerPlantPowerSheetCallbacks.onHiddenSheet]. */
internal class ActivePowerPlantPowerBottomSheetDismiss(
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
     * This reaches onHiddenSheet, the same target as the hidden-sheet references; the reference
     * details passed to the constructor play no part here.
     */
    override fun invoke() {
        (receiver as ActivePowerPlantPowerSheetCallbacks).onHiddenSheet()
    }
}
