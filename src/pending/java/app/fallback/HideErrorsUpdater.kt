/*
 * Handles focus changes of an input field by clearing the second field's error flag in the view
 * model's UI state once the field is focused.
 */
package app.fallback

import garvavo.GarvaVoSettingsUiState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback.GarvaVoSettingsCallbacks
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback.GarvaVoSettingsViewModel
import kotlinx.coroutines.flow.update
import ui.focus.isFocused

class HideErrorsUpdater(private val `$stateHolder`: GarvaVoSettingsCallbacks) : (androidx.compose.ui.focus.FocusState) -> Unit {
 override fun invoke(focusState: androidx.compose.ui.focus.FocusState) {
  val focused: Boolean = isFocused(focusState)

  val settingsContentItemSharedFlow = (`$stateHolder`.fragment.viewModel.value as GarvaVoSettingsViewModel).uiState
  // Gaining focus clears the second field's error; losing focus leaves it as is.
  if (focused) {
   // update reapplies the copy if the state changes concurrently, and the cast throws unless the
   // current state is SetFallback.
   settingsContentItemSharedFlow.state.update {
    (it as GarvaVoSettingsUiState.SetFallback).copy(showSecondFieldError = false)
   }
  }
 }
}
