/*
 * Wraps the back handler of a sheet-callbacks object as a no-argument function object, so back can
 * be passed anywhere a () -> Unit is expected.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower

import callbacks.ActivePowerPlantPowerSheetCallbacks
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [ActivePowerPlantPowerSheetCallbacks.onBack]. */
internal class ActivePowerPlantPowerBottomSheetBack(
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
     * The receiver cast throws if the bound object is not an ActivePowerPlantPowerSheetCallbacks
     * instance.
     */
    override fun invoke() {
        (receiver as ActivePowerPlantPowerSheetCallbacks).onBack()
    }
}
