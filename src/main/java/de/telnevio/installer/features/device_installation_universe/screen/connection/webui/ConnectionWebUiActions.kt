/*
 * Maps the web UI screen's callbacks onto the view model. Back closes the device connection before
 * returning to the overview, and close either goes home or dismisses the owner selection sheet
 * depending on commissioning mode. Page load results write loadingState and the sheet state, which
 * the view model's uiState picks up.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.webui

import androidx.lifecycle.viewModelScope
import commissioning.isModeEnabled
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import kotlinx.coroutines.launch
import webuicallbacks.ConnectionWebUiCallbacks

internal class ConnectionWebUiActions(
    private val fragment: ConnectionWebUiFragment
) : ConnectionWebUiCallbacks {

    override fun onBackClick() {
        with(fragment.viewModel) {
            // Navigation runs only after closeConnection returns, because both steps run one after
            // the other in the same coroutine.
            viewModelScope.launch {
                connectionInteractor.closeConnection()
                backNavigator.showOverviewScreen()
            }
        }
    }

    override fun onCloseClick(): Unit = with(fragment.viewModel) {
        if (commissioningMode.isModeEnabled()) {
            backNavigator.showHomeScreen()
        } else {
            bottomSheetViewModel.updateSheetState(SheetState.OwnerSelectionSheetState.Dismissed)
        }
    }

    override fun onWebSuccess(): Unit = with(fragment.viewModel) {
        viewModelScope.launch {
            loadingState.value = true
        }
    }

    override fun onWebError(url: String): Unit = with(fragment.viewModel) {
        viewModelScope.launch {
            loadingState.value = false
            navigationSender.setSheetState(SheetState.WebUi.Unreachable)
        }
    }
}
