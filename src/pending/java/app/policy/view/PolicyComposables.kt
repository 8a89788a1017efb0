/*
 * Compose UI for the policy screen: a scaffold with a top bar and content, a web view that shows a
 * loading indicator while a page loads, and an error box with a retry button. PolicyScreen creates
 * the web view state once and hands that same state to the back action and to the content. Page
 * errors reported by the web client reach the caller through onPageError.
 */
package app.policy.view

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.telnevio.apps.android.compose.ui.component.notification.SmaNotificationType
import de.telnevio.installer.R
import de.telnevio.installer.features.setting.view.policy.PolicyBackAction
import de.telnevio.installer.features.setting.view.policy.PolicyClickListener
import app.notification.ui.NotificationActions
import notification.showNotification
import policyui.PolicyUiState
import app.ui.theme.AppTheme
import webview.LoadingIndicator
import webview.WebPageClient
import webview.WebScreenState
import webview.WebView
import webview.rememberWebViewState

/**
 * Composables for the [PolicyScreen]:
 * A webview and corresponding error.
 */
object PolicyComposables {

    /**
     * Shows an error notification in a box padded by the theme's corner radius; its retry button
     * calls onRetry directly.
     */
    @Composable
    fun ErrorContent(
        onRetry: () -> Unit
    ) {
        Box(
            modifier = Modifier.padding(AppTheme.dimensionsLocal.current.cornerRadius)
        ) {
            showNotification(
                notificationType = SmaNotificationType.Error,
                headline = stringResource(R.string.error),
                bottomText = stringResource(R.string.error_generic_description),
                actionButton = {
                    NotificationActions.showActionButton(
                        notificationType = SmaNotificationType.Error,
                        buttonText = stringResource(R.string.error_generic_retry_label),
                        buttonAction = onRetry
                    )
                }
            )
        }
    }

    /**
     * The lint warning is suppressed because EnableJavaScriptAction turns JavaScript on when the
     * view is created.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Composable
    fun PolicyWebView(
        state: PolicyUiState.Web,
        webViewState: WebScreenState,
        onPageError: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Kept across recompositions; the web client updates it, and each change recomposes the
        // box to show or hide the indicator.
        val webPageLoading = remember {
            mutableStateOf(false)
        }
        // Rebuilt only when onPageError changes identity, so passing a new lambda on every
        // recomposition would recreate the client each time.
        val webViewClient = remember(onPageError) {
            WebPageClient(
                onPageError = onPageError,
                onLoadingStateChanged = { webPageLoading.value = it }
            )
        }
        Box(modifier = modifier) {
            WebView(
                url = state.url,
                webViewState = webViewState,
                webViewClient = webViewClient,
                onCreated = EnableJavaScriptAction(),
            )
            // Declared after the web view, so the box draws the indicator on top of it.
            if (webPageLoading.value) LoadingIndicator()
        }
    }

    @Composable
    fun PolicyScreen(
        state: PolicyUiState,
        contentClickListener: PolicyClickListener,
    ) {
        val webViewState = rememberWebViewState()
        // Recreated only when the web view state or the listener changes.
        val onBack = remember(webViewState, contentClickListener) {
            PolicyBackAction(
                webViewState = webViewState,
                contentClickListener = contentClickListener
            )
        }
        // Always enabled, so every system back press goes to the back action while this screen is
        // composed.
        BackHandler(enabled = true, onBack = onBack)
        // The scaffold's padding values reach the content as its last argument.
        Scaffold(
            topBar = { PolicyTopBar(state, contentClickListener) },
            containerColor = AppTheme.lightColorsLocal.current.background,
            content = {
                PolicyScreenContent(state, contentClickListener, webViewState, it)
            }
        )
    }
}
