/*
 * Forwards each invocation to onDismiss on the GridSettingPhaseSettingsListener it holds, letting
 * that listener be passed as a no-argument function.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import app.callback.GridSettingPhaseSettingsListener

internal class ScreenSheetAction(
    private val target: GridSettingPhaseSettingsListener,
) : Function0<Unit> {
    override fun invoke() {
        target.onDismiss()
    }
}
