/*
 * Renders the connection web UI body as a ScreenContainerScope composable lambda. A full-size
 * column shows nothing, a loading indicator, or the web view, chosen from the content state.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.webui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import installer.ui.LoadingContent
import screencontainer.ScreenContainerScope
import webview.WebScreenState
import app.webui.ConnectionWebUiState
import app.webui.WebUiContentState

internal fun ConnectionWebUiContent(
    uiState: ConnectionWebUiState,
    screenNavigator: WebScreenState,
    listener: ConnectionWebUiActions
): @Composable ScreenContainerScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // Only WebContent passes page results back, handing onWebError and onWebSuccess from the
        // actions to the view so page loads update the view model's loading and sheet state.
        when (uiState.contentState) {
            is WebUiContentState.Empty -> Unit
            is WebUiContentState.InitLoading -> LoadingContent()
            is WebUiContentState.WebContent -> WebUiView(
                contentState = uiState.contentState,
                screenNavigator = screenNavigator,
                onError = listener::onWebError,
                onSuccess = listener::onWebSuccess,
                errorOnWebContent = null
            )
        }
    }
}
