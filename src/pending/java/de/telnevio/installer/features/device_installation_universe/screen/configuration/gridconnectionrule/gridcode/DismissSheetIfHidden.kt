/*
 * Suspends to dismiss the sheet only when the UI state reports SheetState.Hidden, and any other
 * state or a null controller leaves everything as it is.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import app.clip.SheetDismissCallback
import state.GridSettingCodeUiState

suspend fun dismissSheetIfHidden(
    viewModel: GridSettingCodeUiState,
    sheetController: SheetDismissCallback?,
) {
    if (viewModel.sheetState is SheetState.Hidden) {
        sheetController?.dismiss()
    }
}
