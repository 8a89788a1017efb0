/*
 * Decides WebView SSL errors by the organization named in the certificate's issued-to field: one
 * fixed name proceeds with loading, and any other name cancels it.
 */
package app.webview

import android.annotation.SuppressLint
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

class DeviceWebViewClient : WebViewClient() {
    @SuppressLint("WebViewClientOnReceivedSslError")
    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        // A null error or certificate yields null, which falls through to cancel.
        val issuerOrganization = error?.certificate?.let { it.issuedTo.oName }
        if (issuerOrganization == "Example Power Devices Inc") {
            handler?.proceed()
        } else {
            handler?.cancel()
        }
    }
}
