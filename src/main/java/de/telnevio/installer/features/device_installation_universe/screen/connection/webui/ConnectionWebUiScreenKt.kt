/*
 * Renders the web-based connection screen, which has a top bar, the device's web interface in a
 * web view, and an error bottom sheet for when that interface is unreachable.
 * ConnectionWebUiContent creates one web view state and shares it with both the web view and the
 * sheet. This lets the sheet's retry reload the same page and lets the back handler step through
 * that page's history. The content state chooses between nothing, loading content and the web
 * view. The web client reports loading changes, finished pages and exhausted retries back through
 * the action callbacks.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.webui

import webview.WebScreenState
import webview.WebView
import webview.goBackOrFallback
import webview.rememberWebViewState

import app.webui.WebUiContentState
import app.webui.ConnectionWebUiState
import norvevex.BasicErrorSheet
import installer.ui.LoadingContent
import de.telnevio.installer.R
import app.norvevex.NorveVexStateTexts
import components.GradientBackgroundBox
import installer.ui.TopAppBar
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

import android.annotation.SuppressLint

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

/**
 * ConnectionWebUiContent - Content composable
 */
@Composable
internal fun ConnectionWebUiContent(
    uiState: ConnectionWebUiState,
    contentClickListener: ConnectionWebUiActions,
    sheetClickListener: ConnectionWebUiBottomSheetActions,
) {
    val webViewState = rememberWebViewState()
    // The system back press goes to the web view state first, and onBackClick is passed only as
    // the fallback, so goBackOrFallback decides when the screen is actually left.
    BackHandler { webViewState.goBackOrFallback { contentClickListener::onBackClick.invoke() } }
    GradientBackgroundBox(
        topBar = {
            WebUiTopAppBar(
                onBackClick = contentClickListener::onBackClick,
                onCloseClick = contentClickListener::onCloseClick,
            )
        },
        sheetState = uiState.sheetState,
        sheetContent = { sheetState ->
            if (sheetState is SheetState.WebUi) {
                // Sheet states other than WebUi show no sheet content here. The shared
                // webViewState is passed in so the sheet's retry reloads the page behind the
                // sheet.
                ConnectionWebUiBottomSheet(
                    sheetState = sheetState,
                    webViewState = webViewState,
                    callbacks = sheetClickListener,
                )
            }
        },
    ) {
        // Empty draws nothing and InitLoading shows loading content. Only WebContent creates the
        // web view and its client.
        when (val state = uiState.contentState) {
            is WebUiContentState.Empty -> Unit
            is WebUiContentState.InitLoading -> LoadingContent()

            is WebUiContentState.WebContent ->
                WebUiView(
                    content = state,
                    webViewState = webViewState,
                    onError = contentClickListener::onWebError,
                    onPageFinished = contentClickListener::onWebSuccess,
                )
        }
    }
}

/**
 * WebUiTopAppBar - Top bar for the WebUI screen
 */
@Composable
private fun WebUiTopAppBar(
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TopAppBar(
        modifier = modifier.testTag("universe_connection_web_ui.top_app_bar"),
        title = stringResource(R.string.universe_connection_web_ui_title),
        onActionClick = onCloseClick,
        onNavigationClick = onBackClick,
    )
}

/**
 * WebUiView - Web view composable
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
private fun WebUiView(
    content: WebUiContentState.WebContent,
    webViewState: WebScreenState,
    onError: (url: String) -> Unit,
    onPageFinished: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts as true, so the loading overlay covers the web view until the web client first
    // reports a change through onLoadingChanged.
    var pageLoading by remember { mutableStateOf(true) }
    val coroutineScope = rememberCoroutineScope()

    val url =
        remember(content.uri) {
            content.uri.toString()
        }!!

    // Create web client with message handling
    val webClient =
        remember(
            content.uri.host,
            content.ssid,
            coroutineScope,
        ) {
            // Keyed on host, SSID and coroutine scope, so a new client is built only when one of
            // them changes. Its lambdas keep the url and callbacks from the composition that built
            // it. Exhausted retries pass that url to onError, and every loading change writes
            // pageLoading.
            de.telnevio.apps.android.connect.webui
                .WebUiWebClient(
                    host = content.uri.host,
                    ssid = content.ssid,
                    scope = coroutineScope,
                    onRetriesExhausted = { onError(url) },
                    onLoadingChanged = { _, loading -> pageLoading = loading },
                    onPageLoaded = { onPageFinished() },
                )
        }
    Box(modifier = modifier) {
        // JavaScript is switched on every time the URL changes, which is why the lint warning for
        // it is suppressed on this function.
        WebView(
            url = url,
            modifier = modifier.graphicsLayer { clip = true }.testTag("universe_connection_web_ui.web_view"),
            webViewState = webViewState,
            webViewClient = webClient,
            onUrlChanged = { webView -> webView.settings.javaScriptEnabled = true },
        )
        // Declared after the web view inside the Box, so the fading loading content is drawn on
        // top of the page while pageLoading is true.
        AnimatedVisibility(
            visible = pageLoading,
            enter = fadeIn(animationSpec = tween()),
            exit = fadeOut(animationSpec = tween()),
            modifier = Modifier,
            content = { LoadingContent() },
        )
    }
}

/**
 * ConnectionWebUiBottomSheet - Bottom sheet for the WebUI screen
 */
@Composable
internal fun ConnectionWebUiBottomSheet(
    sheetState: SheetState.WebUi,
    webViewState: WebScreenState,
    callbacks: ConnectionWebUiBottomSheetActions,
    modifier: Modifier = Modifier,
) {
    val webUiUnreachableTestTag = "universe_connection_web_ui.bottom_sheet_webui_unreachable"
    // Only the Unreachable state draws a sheet. Its primary action first tells the callbacks which
    // sheet state was retried, then reloads the web view. If loadingState holds null, the reload
    // is skipped.
    when (sheetState) {
        is SheetState.WebUi.Unreachable -> {
            BasicErrorSheet(
                sheetState,
                texts =
                    NorveVexStateTexts(
                        titleResId = R.string.connect_device_information_webui_unreachable_description_bottomsheet_title,
                        descriptionResId = R.string.connect_device_information_webui_unreachable_description_bottomsheet_description,
                        actionPrimaryResId = R.string.connect_partial_error_check_again,
                        actionSecondaryResId = R.string.backToMainMenu,
                    ),
                modifier = modifier.testTag(webUiUnreachableTestTag),
                secondaryAction = callbacks::onBackToMainMenuClick,
                primaryAction = {
                    callbacks.onCheckAgainClick(sheetState)
                    webViewState.loadingState.value?.reload()
                },
            )
        }
    }
}
