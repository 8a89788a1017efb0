/*
 * Function object that turns on JavaScript and DOM storage for the WebView passed to it.
 */
package app.webview

import android.webkit.WebView

class WebViewSettingsInitializer : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
    }
}
