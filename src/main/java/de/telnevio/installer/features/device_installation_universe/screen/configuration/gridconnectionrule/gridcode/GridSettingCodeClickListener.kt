/*
 * Forwards ScreenListener callbacks to the view model of the given GridSettingCodeSettingsFragment
 * and keeps no state of its own. Each callback triggers exactly one view-model action, and
 * fragment.viewModel is read at call time, not cached.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import grid.settings.model.GridSettingCode
import kotlinx.coroutines.flow.update
import app.events.ScreenListener
import app.device2.GarvaVoRequestType

class GridSettingCodeClickListener(
    val fragment: GridSettingCodeSettingsFragment,
) : ScreenListener {
    override fun onStart() {
        fragment.viewModel.onBackToSystemOverviewClick()
    }

    override fun onStop() {
        fragment.viewModel.configurationRepository.updateSheet(SheetState.Hidden)
    }

    override fun onResume() {
        fragment.viewModel.onBackWithDataLostClick()
    }

    override fun onPause() {
        fragment.viewModel.onRetryGetGridSettingsClick()
    }

    override fun onMessage(searchTerm: String) {
        // Replaces the selected code state with the search term and ignores the previous value.
        fragment.viewModel.selectedCodeState.update { searchTerm }
    }

    override fun onResult(
        componentIdConfig: GarvaVoRequestType.ComponentId,
        gridSettingCode: GridSettingCode,
    ) {
        fragment.viewModel.onGridSettingCodeClick(componentIdConfig, gridSettingCode)
    }
}
