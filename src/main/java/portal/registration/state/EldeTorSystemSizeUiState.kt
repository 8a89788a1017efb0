/*
 * Combines the system size content state with a bottom sheet state into one screen state.
 */
package portal.registration.state

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

data class EldeTorSystemSizeUiState(
    val contentState: EldeTorSystemSizeContentUiState,
    val sheetState: SheetState.SheetStateBase
)
