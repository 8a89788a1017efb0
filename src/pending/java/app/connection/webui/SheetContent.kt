/*
 * Returns a composable sheet body that draws the connection web UI bottom sheet for URL sheet
 * states and nothing for any other state.
 */
package app.connection.webui

import androidx.compose.runtime.Composable
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.connection.webui.ConnectionWebUiBottomSheet
import de.telnevio.installer.features.device_installation_universe.screen.connection.webui.ConnectionWebUiCallbacks
import webview.WebScreenState

fun SheetContent(
    webViewState: WebScreenState,
    owner: ConnectionWebUiCallbacks,
): @Composable (SheetState.SheetStateBase) -> Unit = { state ->
    if (state is SheetState.SheetStateUrl) {
        // The web view state and callbacks are captured when the lambda is built, so every sheet
        // state drawn with it shares them.
        ConnectionWebUiBottomSheet(
            sheetState = state,
            webViewState = webViewState,
            callbacks = owner,
            null,
        )
    }
}
