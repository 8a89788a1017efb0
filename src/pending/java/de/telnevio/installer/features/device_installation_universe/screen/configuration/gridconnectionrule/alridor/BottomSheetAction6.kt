/*
 * Forwards each invocation to onDiscard on the GridSettingPhaseSettingsListener it holds, letting
 * that listener be passed as a no-argument function.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import app.callback.GridSettingPhaseSettingsListener

internal class BottomSheetAction6(
    private val target: GridSettingPhaseSettingsListener,
) : Function0<Unit> {
    override fun invoke() {
        target.onDiscard()
    }
}
