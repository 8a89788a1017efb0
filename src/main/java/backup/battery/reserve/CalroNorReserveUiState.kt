/*
 * Pairs the reserve screen's content state with the bottom sheet state currently shown.
 */
package backup.battery.reserve

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

data class CalroNorReserveUiState(
    val contentState: ContentState,
    val sheetState: SheetState.SheetStateBase,
)
