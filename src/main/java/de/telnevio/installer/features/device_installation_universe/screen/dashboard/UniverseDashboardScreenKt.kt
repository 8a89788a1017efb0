/*
 * Draws the dashboard: a top bar over a column that shows a loading indicator until a URL is
 * known, then a web view for that URL. One web view state is shared by the system back handler and
 * the web content, so back presses first step through page history and only then call onBackClick.
 */
package de.telnevio.installer.features.device_installation_universe.screen.dashboard

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import screen.ScreenContainer
import installer.ui.TopAppBar
import app.webview.DeviceWebViewClient as DashboardWebViewClient
import app.webview.WebViewSettingsInitializer
import webview.LoadingIndicator
import webview.WebScreenState
import webview.WebView
import webview.rememberWebViewState
import webview.goBackOrFallback
import androidx.compose.runtime.currentComposer
import de.telnevio.installer.R

@Suppress("CyclomaticComplexMethod")
@Composable
fun DashboardScreen(
    uiState: DashboardState,
    onBackClick: () -> Unit,
) {
    // Created above the state switch so it exists before the first URL arrives and survives the
    // change from Init to WebContent.
    val webViewState = rememberWebViewState()

    // Back goes through the web page history first, then leaves the screen
    val handleBackClick =
        remember(webViewState, onBackClick) {
            {
                webViewState.goBackOrFallback(onBackClick)
            }
        }

    BackHandler(onBack = handleBackClick)

    ScreenContainer(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.parameter_title),
                onNavigationClick = onBackClick, onActionClick = null,
            )
        },
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Init shows the spinner; WebContent gets weight(1f) so the web view fills the
            // column's remaining height.
            when (uiState) {
                is DashboardState.Init -> LoadingIndicator.instance.Content(Modifier, currentComposer, 0, 1)
                is DashboardState.WebContent -> WebContent(uiState, webViewState, Modifier.weight(1f))
            }
        }
    }
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
private fun WebContent(
    state: DashboardState.WebContent,
    webViewState: WebScreenState,
    modifier: Modifier,
) {
    // Remembered without keys, so one client is kept for the composition's whole life and reused
    // when the URL changes.
    val webClient = remember { DashboardWebViewClient() }

    // Likewise kept once and passed to WebView as its onUrlChanged callback.
    val onCreated = remember { WebViewSettingsInitializer() }

    WebView(
        url = state.url,
        modifier = modifier,
        webViewState = webViewState,
        webViewClient = webClient,
        onUrlChanged = onCreated,
    )
}
