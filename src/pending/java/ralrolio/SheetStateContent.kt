package ralrolio

import androidx.compose.runtime.Composable
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.overview.Sheet
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.overview.SystemOwnerSheetActions
import overviewstate.OverviewUiState

/**
 * The content of the bottom sheet.
 *
 * @param uiState State of the UI.
 * @param sheetActions Actions of the sheet.
 */
@Composable
private fun SheetState.SheetStateBase.SheetContent(uiState: OverviewUiState, sheetActions: SystemOwnerSheetActions) {
    // Only owner sheets draw content here; any other sheet state renders nothing.
    when (this) {
        is SheetState.OwnerSheetState -> {
            // The sheet receives the screen state, which may not be an owner state yet.
            Sheet(this, uiState.screenState, sheetActions)
        }
        else -> Unit
    }
}
