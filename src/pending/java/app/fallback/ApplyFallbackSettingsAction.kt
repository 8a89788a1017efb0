/*
 * Click action that clears focus without forcing it, then asks the screen's view model to show the
 * mode selection sheet with the mode from the captured UI state and the view model's fallback
 * modes.
 */
package app.fallback

import garvavo.GarvaVoSettingsContentUiState
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback.GarvaVoSettingsCallbacks
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback.GarvaVoSettingsViewModel

class ApplyFallbackSettingsAction(private val `$focusState`: androidx.compose.ui.focus.FocusManager, private val `$stateHolder`: GarvaVoSettingsCallbacks, private val `$uiState`: GarvaVoSettingsContentUiState) : () -> Unit {
 override fun invoke() {
  `$focusState`.clearFocus(false)
  // Opens the mode selection sheet for the currently selected mode
  val viewModel = `$stateHolder`.fragment.viewModel.value as GarvaVoSettingsViewModel
  viewModel.sheetStateHolder.show(SheetState.Content.ModeSelection(`$uiState`.mode, viewModel.fallbackModes))
 }
}
