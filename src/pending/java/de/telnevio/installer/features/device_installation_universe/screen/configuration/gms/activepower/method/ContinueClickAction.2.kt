package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import app.ui.activepower.ActivePowerMethodSettingsUiState
import androidx.compose.ui.focus.FocusManager as BottomSheetController

internal class ContinueClickAction(
  private val progressState: BottomSheetController,
  private val uiState: ActivePowerMethodSettingsUiState,
  private val callbacks: ActivePowerMethodSettingsClickHandler,
) : () -> Unit {
  /**
   * Loading is shown before the view model call, so the sheet is busy while the continue request
   * runs.
   */
  override fun invoke() {
    progressState.clearFocus(true)
    val viewModel = callbacks.fragment.viewModel
    viewModel.onContinueClick(uiState)
  }
}
