/*
 * Opens the power method selection sheet. It waits for the first value of the view model's
 * available modes, maps the given FeedInLimitState to its GmsCoreActivePowerMode, and sends both
 * as a PowerMethodSelection sheet event.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import de.telnevio.apps.android.digitaltwin.entity.gms.core.GmsCoreActivePowerMode
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.ui.activepower.FeedInLimitState
import kotlinx.coroutines.flow.first

internal class OpenActivePowerSelectionAction(
    private val viewModel: ActivePowerMethodSettingsViewModel,
    private val powerMethod: FeedInLimitState
) {
    suspend operator fun invoke() {
        // first() suspends until the flow emits. If that first value is null, no sheet is shown.
        val allModes = viewModel.availableModes.first()
        if (allModes != null) {
            // Each state variant maps to exactly one mode; for example, a KiloWattState with any
            // value selects ConstantWattMode.
            val currentPowerMode = when (powerMethod) {
                FeedInLimitState.Off -> GmsCoreActivePowerMode.Off
                is FeedInLimitState.PercentState -> GmsCoreActivePowerMode.ConstantPercentMode
                is FeedInLimitState.KiloWattState -> GmsCoreActivePowerMode.ConstantWattMode
                is FeedInLimitState.ZeroExport -> GmsCoreActivePowerMode.ZeroExport
            }
            viewModel.sheetEvents.send(
                SheetState.Shown.PowerMethodSelection(currentPowerMode, allModes)
            )
        }
    }
}
