/*
 * Combines the NorroRen view state with the bottom sheet state shown on the settings screen.
 */
package norroren

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.norroren.NorroRenViewState

data class NorroRenSettingsUiState(
  val contentState: NorroRenViewState,
  val sheetState: SheetState.SheetStateBase,
)
