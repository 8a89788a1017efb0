/*
 * Holds a reusable composable lambda, run in an AnimatedVisibility scope, that shows the loading
 * indicator with a test tag for UI tests.
 */
package app.connection.webui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import webview.LoadingIndicator

internal object ConnectionWebUiComposables {

    internal val loadingIndicatorLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        LoadingIndicator(
            modifier = Modifier.testTag("universe_connection_web_ui.web_view_loading_indicator")
        )
    }
}
