package connection.assistance

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState.SheetStateBase

/**
 * Combines the screen content with the bottom sheet state.
 */
data class CustomerConnectionAssistanceUiState(
    val contentState: CustomerConnectionAssistanceContentState,
    val sheetState: SheetStateBase
)
