/*
 * Pairs the device manager content state with the bottom sheet state, so the overview renders both
 * together.
 */
package devicemanager

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

data class DeviceManagerOverviewUiState(
    val contentState: DeviceManagerContentState,
    val sheetState: SheetState.SheetStateBase,
)
