package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemsize

import androidx.compose.ui.focus.FocusManager
import portal.registration.state.EldeTorSystemSizeUiState

class ContinueClickAction(
    val focusManager: FocusManager,
    val uiState: EldeTorSystemSizeUiState,
    val callbacks: EldeTorSystemSizeCallbacks
) : () -> Unit {
    override fun invoke() {
        // Focus is cleared before continuing, so the focus state changes before the view
        // model acts on the captured UI state.
        focusManager.clearFocus(false)

        callbacks.fragment.viewModel.onContinueClick(uiState)
    }
}
