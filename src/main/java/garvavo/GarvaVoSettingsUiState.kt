/*
 * Combines the settings content with the bottom sheet state for rendering.
 */
package garvavo

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

data class GarvaVoSettingsUiState(
    val contentState: GarvaVoSettingsContentUiState,
    val sheetState: SheetState.SheetStateBase,
)
