/*
 * Routes the clicks from the reactive power meta bottom sheet to the view model of the given
 * fragment. Every handler first hides the sheet through the view model's sheet controller.
 * Choosing a mode then writes that mode into the current mode flow, and retrying calls submit
 * again.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta

import de.telnevio.domain.device_installation_universe.entity.gms.reactivepower.common.EnrichedReactivePowerMode
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import kotlinx.coroutines.flow.update
import listeners.ReactivePowerMetaSheetClickListener

class ReactivePowerMetaActions(
    val fragment: ReactivePowerMetaSettingsFragment,
) : ReactivePowerMetaSheetClickListener {

    override fun onSelectedModeChange(mode: EnrichedReactivePowerMode.Meta) {
        with(fragment.viewModel) {
            sheetController.setSheetState(SheetState.Hidden)
            // The update lambda ignores the old value, so the chosen mode simply replaces it.
            currentModeFlow.update { mode }
        }
    }

    override fun onHideSheetClick() {
        fragment.viewModel.sheetController.setSheetState(SheetState.Hidden)
    }

    override fun onRetrySetReactivePowerMetaModeClick() {
        with(fragment.viewModel) {
            sheetController.setSheetState(SheetState.Hidden)
            submittable.submit()
        }
    }

}
