/*
 * Combines the PIC/RID content state with the bottom sheet state into one screen state.
 */
package portal.registration.ui

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

data class EldeTorPicRidUiState(
    val contentState: EldeTorPicRidContentUiState,
    val sheetState: SheetState.SheetStateBase
)
