/*
 * Holds the web UI content and the bottom sheet state in one value for the screen.
 */
package app.webui

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

data class ConnectionWebUiState(
    val contentState: WebUiContentState,
    val sheetState: SheetState.SheetStateBase,
)
