/*
 * Adapts a bound ActivePowerSettingsSheetActions object into a no-argument callback that dismisses
 * the bottom sheet.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower

import Xh.ActivePowerSettingsSheetActions
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private class ActivePowerSettingsBottomSheetDismissRef(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Unit> {
    /**
     * The cast happens on each call and not at construction, so a null or wrong receiver fails
     * only when dismiss runs.
     */
    override fun invoke() {
        (receiver as ActivePowerSettingsSheetActions).onDismiss()
    }
}
