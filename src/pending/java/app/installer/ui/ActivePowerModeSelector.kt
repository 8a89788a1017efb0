/*
 * Click handler for an active power mode row that resolves the lazily created view model from the
 * callbacks' owner, closes the bottom sheet, then stores the chosen mode.
 */
package app.installer.ui

import de.telnevio.apps.android.digitaltwin.entity.gms.core.GmsCoreActivePowerMode
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.ActivePowerMethodSettingsCallbacks
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.ActivePowerMethodSettingsViewModel
import kotlinx.coroutines.flow.update

class ActivePowerModeSelector(
    private val callbacks: ActivePowerMethodSettingsCallbacks,
    private val mode: GmsCoreActivePowerMode,
) : Function0<Unit> {
    override fun invoke() {
        // The owner's viewModel must be a Lazy whose value is this view model type, or these casts
        // throw.
        val viewModel = (callbacks.owner.viewModel as Lazy<*>).value as ActivePowerMethodSettingsViewModel
        viewModel.dismissBottomSheet()
        viewModel.selectedMethod.update { mode }
    }
}
