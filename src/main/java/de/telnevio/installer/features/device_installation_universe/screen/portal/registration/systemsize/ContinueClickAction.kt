package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemsize

import androidx.compose.ui.focus.FocusManager
import portal.registration.state.EldeTorSystemSizeUiState

class ContinueClickAction(
    val loadingController: FocusManager,
    val uiState: EldeTorSystemSizeUiState,
    val callbacks: EldeTorSystemSizeCallbacks
) : () -> Unit {
    override fun invoke() {
        // The loading controller is called before continuing, so its state changes before the view
        // model acts on the captured UI state.
        loadingController.clearFocus(false)

        callbacks.fragment.viewModel.onContinueClick(uiState)
    }
}
