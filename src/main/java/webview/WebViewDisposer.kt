/*
 * Release step that detaches the download listener before destroying the WebView.
 */
package webview

import android.webkit.WebView

internal class WebViewDisposer : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        webView.setDownloadListener(null)
        webView.destroy()
    }
}
