/*
 * Forwards each event from the active power method screen to the fragment's view model and keeps
 * no state of its own. Apply hands the whole UI state to onContinueClick, while back and close go
 * through the view model's screen navigator.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import app.ui.activepower.ActivePowerMethodSettingsUiState
import app.ui.activepower.FeedInLimitState

internal class ActivePowerMethodSettingsClickHandler(val fragment: ActivePowerMethodSettingsFragment) {
  fun onApplyClick(uiState: ActivePowerMethodSettingsUiState) {
    fragment.viewModel.onContinueClick(uiState)
  }

  fun onBackClick() {
    fragment.viewModel.screenNavigator.navigateBack()
  }

  fun onCloseClick() {
    fragment.viewModel.screenNavigator.close()
  }

  fun onMethodSelectionClick(method: FeedInLimitState) {
    fragment.viewModel.onOpenActivePowerSelectionClick(method)
  }

  /**
   * Field text is passed on as typed, as a string, and the kilowatt field below feeds
   * updateActivePowerValue.
   */
  fun onUpdatePercentValue(percentValue: String) {
    fragment.viewModel.updatePercentValue(percentValue)
  }

  fun onUpdateKiloWattValue(kiloWattValue: String) {
    fragment.viewModel.updateActivePowerValue(kiloWattValue)
  }

  /** The value is checked on apply; focus changes change nothing. */
  fun onPercentValueFocusChanged(isFocused: Boolean) = Unit

  fun onKiloWattValueFocusChanged(isFocused: Boolean) = Unit
}
