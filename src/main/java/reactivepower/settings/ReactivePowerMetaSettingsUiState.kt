/*
 * Pairs the meta settings content state with a bottom sheet state, so a screen can receive both as
 * one value.
 */
package reactivepower.settings

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

data class ReactivePowerMetaSettingsUiState(
    val contentState: ReactivePowerMetaSettingsContentUiState,
    val sheetState: SheetState.SheetStateBase
)
