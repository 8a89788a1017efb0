/*
 * Implements the settings callbacks by sending each action to the fragment's view model: going
 * back, dismissing the bottom sheet, and storing the entered plant power.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower

import callbacks.ActivePowerPlantPowerSettingsCallbacks
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import androidx.compose.runtime.MutableState

class ActivePowerPlantPowerSettingsActions(
    @JvmField val fragment: ActivePowerPlantPowerSettingsFragment,
    @JvmField val navigator: MutableState<*>
) : ActivePowerPlantPowerSettingsCallbacks {

    override fun onBack() {
        // The view model is read through the fragment when the action runs, so it must be
        // available at that moment.
        fragment.viewModel.navigator.back()
    }

    override fun onHiddenSheet() {
        // Records that the sheet was hidden by dismissal by setting the view model's sheet state
        // to SheetState.Hidden.Dismissed.
        fragment.viewModel.sheetState.setState(SheetState.Hidden.Dismissed)
    }

    override fun setPlantPower(plantPower: String) = fragment.viewModel.setPlantPower(plantPower)
}
