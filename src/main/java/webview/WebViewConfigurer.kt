/*
 * Update step for an Android WebView that attaches the download listener and client before loading
 * the url, so the load's events already reach them.
 */
package webview

import android.webkit.DownloadListener
import android.webkit.WebView
import android.webkit.WebViewClient

internal class WebViewConfigurer(
    private val downloadListener: DownloadListener,
    private val webViewClient: WebViewClient,
    private val url: String,
) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        webView.setDownloadListener(downloadListener)
        webView.webViewClient = webViewClient
        webView.loadUrl(url)
    }
}
