/*
 * Creates a WebView that fills its parent, passes it to the onCreated callback and stores it in
 * the screen state.
 */
package webview

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView

internal class WebViewFactory(
    private val context: Context,
    private val onCreated: (WebView) -> Unit,
    private val state: WebScreenState,
) : (Context) -> WebView {
    override fun invoke(it: Context): WebView {
        val webView = WebView(context)
        webView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        onCreated(webView)
        // goBackOrFallback reads the view from here, so back navigation depends on this
        // assignment.
        state.loadingState.value = webView
        return webView
    }
}
