/*
 * Combines the screen's selection content state with the bottom sheet state into one UI state.
 */
package app.ui.activepower

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState.SheetStateBase

internal data class ActivePowerMethodSettingsUiState(
    val contentState: SelectionState,
    val sheetState: SheetStateBase
)
