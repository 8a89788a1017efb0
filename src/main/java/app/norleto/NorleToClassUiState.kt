/*
 * Joins the screen's content state with the state of its bottom sheet.
 */
package app.norleto

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState.SheetStateBase

data class NorleToClassUiState(
    val contentState: NorleToClassContentState,
    val sheetState: SheetStateBase
)
