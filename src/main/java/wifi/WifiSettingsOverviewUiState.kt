/*
 * Combines the Wi-Fi list state with the bottom-sheet state for the settings overview screen.
 */
package wifi

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

data class WifiSettingsOverviewUiState(
    val contentState: WifiListState,
    val sheetState: SheetState.SheetStateBase,
)
