/*
 * Holds a screen's content state together with its bottom-sheet state as one value.
 */
package externalapi

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

data class EvreTroUiState(
    val contentState: EvreTroContentState,
    val sheetState: SheetState.SheetStateBase,
)
