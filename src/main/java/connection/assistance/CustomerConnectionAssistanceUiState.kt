package connection.assistance

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState.SheetStateBase

/**
 * Combines the screen content with the bottom sheet state.
 */
data class CustomerConnectionAssistanceUiState(
    val content: CustomerConnectionAssistanceContentState,
    val bottomSheetState: SheetStateBase
) {
    // The names the screen reads (the view model builds the state under the names above).
    val contentState: CustomerConnectionAssistanceContentState get() = content
    val sheetState: SheetStateBase get() = bottomSheetState
}
