/*
 * Composable that hosts an Android WebView through AndroidView, creating it with WebViewFactory,
 * configuring it with WebViewConfigurer and releasing it with WebViewDisposer. The created view is
 * published to the given WebScreenState. In inspection mode nothing is drawn.
 */
package webview

import android.webkit.DownloadListener
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.viewinterop.AndroidView

@Composable
internal fun WebView(
    url: String,
    modifier: Modifier = Modifier,
    webViewState: WebScreenState,
    downloadListener: DownloadListener = run {
        // When the context is not an Activity, the cast yields null and ExternalDownloadListener
        // receives null.
        val activity = LocalContext.current as? android.app.Activity
        remember(activity) { ExternalDownloadListener(activity) }
    },
    webViewClient: WebViewClient,
    onUrlChanged: (WebView) -> Unit
) {
    val inspectionMode = LocalInspectionMode.current

    // Nothing is rendered in inspection mode.
    if (!inspectionMode) {
        val context = LocalContext.current

        AndroidView(
            factory = remember(onUrlChanged, webViewState, context) {
                WebViewFactory(context = context, onCreated = onUrlChanged, state = webViewState)
            },
            modifier = modifier
                .graphicsLayer {
                    clip = true
                },
            onRelease = remember { WebViewDisposer() },
            update = remember(downloadListener, webViewClient, url) {
                WebViewConfigurer(
                    downloadListener = downloadListener,
                    webViewClient = webViewClient,
                    url = url,
                )
            }
        )
    }
}
