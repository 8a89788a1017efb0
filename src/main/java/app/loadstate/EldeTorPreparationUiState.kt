/*
 * UI state that pairs the screen's content load state with its bottom sheet state.
 */
package app.loadstate

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

data class EldeTorPreparationUiState(
    val contentState: LoadState,
    val sheetState: SheetState.SheetStateBase,
)
