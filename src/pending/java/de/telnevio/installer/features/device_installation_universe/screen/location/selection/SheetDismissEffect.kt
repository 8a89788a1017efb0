/*
 * Calls the dismiss callback when the UI state's sheet is Hidden. Other sheet states or a null
 * callback do nothing, and each call made with a hidden sheet dismisses again.
 */
package de.telnevio.installer.features.device_installation_universe.screen.location.selection

import app.clip.SheetDismissCallback
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import ui.location.LocationSelectionUiState

internal suspend fun sheetDismissEffect(
    uiState: LocationSelectionUiState,
    onDismiss: SheetDismissCallback?
) {
    val sheetState = uiState.sheetState
    if (sheetState is SheetState.Hidden) {
        onDismiss?.dismiss()
    }
}
