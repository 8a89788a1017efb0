package webview

import android.webkit.WebView

internal class WebViewDisposer : (WebView) -> Unit {
    /**
     * The listener is detached before destroy so it is not called on a destroyed view.
     */
    override fun invoke(it: WebView) {
        it.setDownloadListener(null)
        it.destroy()
    }
}
