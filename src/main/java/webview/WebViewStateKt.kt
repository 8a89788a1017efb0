/*
 * Back navigation uses the stored WebView's history when it can go back and otherwise calls the
 * fallback. The state object is remembered across recompositions.
 */
package webview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal fun WebScreenState.goBackOrFallback(fallback: () -> Unit) {
    if (loadingState.value?.canGoBack() == true) {
        loadingState.value?.let { webView ->
            webView.goBack()
        }
    } else {
        fallback()
    }
}

@Composable
internal fun rememberWebViewState(): WebScreenState =
    remember { WebScreenState() }
