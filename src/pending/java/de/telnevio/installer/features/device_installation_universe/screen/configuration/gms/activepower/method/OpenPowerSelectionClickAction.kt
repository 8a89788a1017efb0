/*
 * Clears focus from any input field, then asks the view model to open the active power selection
 * for the current selection content.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import app.ui.activepower.SelectionState
import androidx.compose.ui.focus.FocusManager as BottomSheetController

internal class OpenPowerSelectionClickAction(
  private val progressState: BottomSheetController,
  private val callbacks: ActivePowerMethodSettingsClickHandler,
  private val selectionState: SelectionState,
) : () -> Unit {
  override fun invoke() {
    progressState.clearFocus(true)
    // The selection state must be Data here, because any other state makes this cast throw a
    // ClassCastException.
    val selectionData = selectionState as SelectionState.Data
    val constantSetting = selectionData.selectionContent
    val viewModel = callbacks.fragment.viewModel
    viewModel.onOpenActivePowerSelectionClick(constantSetting)
  }
}
