/*
 * Handles the outcomes of the mode-selection bottom sheet. Every outcome first hides the sheet. A
 * chosen mode is then stored in modeState, an empty result does nothing more, and the loading
 * outcome submits the screen.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core

import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerMode
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import kotlinx.coroutines.flow.update
import app.ui.power.ReactivePowerModeView

class ReactivePowerSettingsSheetActions(val fragment: ReactivePowerCoreSettingsFragment) :
    ReactivePowerModeView {
    override fun showMode(mode: EnrichedReactivePowerMode.Core) {
        val viewModel = fragment.viewModel
        viewModel.navigationResults.setSheetState(SheetState.Hidden)
        // The update ignores the previous value, so the most recently chosen mode replaces any
        // earlier one.
        viewModel.modeState.update { mode }
    }

    override fun showEmpty() {
        fragment.viewModel.navigationResults.setSheetState(SheetState.Hidden)
    }

    override fun showLoading() {
        val viewModel = fragment.viewModel
        viewModel.navigationResults.setSheetState(SheetState.Hidden)
        viewModel.submittable.submit()
    }
}
