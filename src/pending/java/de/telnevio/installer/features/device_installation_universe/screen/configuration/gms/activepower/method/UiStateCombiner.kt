/*
 * Combines a selection state and sheet content into one ActivePowerMethodSettingsUiState. The
 * sheet must already be SheetState.Content, so no other sheet state can reach this combiner.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method

import app.ui.activepower.ActivePowerMethodSettingsUiState
import app.ui.activepower.SelectionState
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

private class UiStateCombiner {
  suspend operator fun invoke(
    selection: SelectionState,
    sheet: SheetState.Content,
  ): ActivePowerMethodSettingsUiState {
    return ActivePowerMethodSettingsUiState(
      selection = selection,
      sheet = sheet,
    )
  }
}
