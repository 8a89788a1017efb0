/*
 * Pairs the power-setting content state (loading or data) with the bottom sheet state for one
 * screen.
 */
package app.powerplant.settings

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

data class ActivePowerPlantPowerSettingsUiState(
  val contentState: ActivePowerPlantPowerSettingsContentState,
  val sheetState: SheetState.SheetStateBase
)
