package de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * The error sheet's buttons: retry submits the form again, cancel hides the sheet.
 */
class EthernetSettingsFragmentCallbacks(private val fragment: EthernetSettingsFragment) {
    fun onRetryClick() = fragment.viewModel.onStateChanged(fragment.viewModel.uiState.value)

    fun onCancelClick() = fragment.viewModel.sheetNavigator.setSheetState(SheetState.Hidden)
}
