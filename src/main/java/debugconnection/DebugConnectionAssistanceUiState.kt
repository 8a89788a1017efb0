/*
 * Pairs the screen's content state with its bottom sheet state in one immutable value.
 */
package debugconnection

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState.SheetStateBase

public data class DebugConnectionAssistanceUiState(
    val contentState: ContentState,
    val sheetState: SheetStateBase,
)
