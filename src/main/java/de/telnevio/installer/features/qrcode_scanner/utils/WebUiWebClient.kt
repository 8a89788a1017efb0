/*
 * Watches the WebView that loads the device page at ip and arms a five-second watchdog when the
 * root page is requested. Timeouts, main-frame errors and refused certificates each set
 * finishedWithError, which onPageFinished reads to call retryReload. That reloads twice on the
 * current scheme, switches once to plain http, and after that calls onError. All timers and
 * reloads go through one main-looper Handler, whose pending callbacks are cleared when a page
 * starts or finishes.
 */
package de.telnevio.installer.features.qrcode_scanner.utils

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible

class WebUiWebClient(
    private val ip: String,
    private val ssid: String,
    private val onError: () -> Unit,
) : WebViewClient() {

    companion object {
        private const val CERTIFICATE_ORGANISATION = "SMA Solar Technology AG"
    }

    /**
     * Counts failures on the current scheme. With maximumRetries at 3, failures 1 and 2 reload,
     * and failure 3 switches from https to http and resets the counter. The third http failure
     * calls onError.
     */
    private var retryCounter = 0
    private var maximumRetries = 3

    private val handler = Handler(Looper.getMainLooper())
    private val limit = 5000L
    /**
     * Lets the watchdog be armed only once per load; it is cleared when the page finishes or the
     * watchdog fires.
     */
    private var started = false
    private var finishedWithError = false
    private var https = true

    override fun onLoadResource(view: WebView?, url: String?) {
        Log.d("CLIENT", "onLoadResource: $url | started:$started")
        if (!started && (url == "https://$ip/" || url == "http://$ip/")) {
            // Abort the load as failed if the page has not started within the limit
            handler.postDelayed({
                started = false
                finishedWithError = true
                view?.stopLoading()
            }, limit)
            started = true
        }
        super.onLoadResource(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        Log.d("CLIENT", "onPageStarted: $url")
        // Clears every pending callback on the handler, so a page that starts within the limit
        // cancels the watchdog.
        handler.removeCallbacksAndMessages(null)
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        Log.d("CLIENT", "onPageFinished: ${view?.url}, withError: $finishedWithError")
        handler.removeCallbacksAndMessages(null)
        // Resetting started lets the next retry arm a fresh watchdog; the view is made visible
        // only after a load that finished without an error.
        started = false
        if(finishedWithError){
            retryReload(view)
        }else{
            view?.isVisible = true
            super.onPageFinished(view, url)
        }
    }

    // Retries the current URL, then falls back to plain http, then reports the error
    private fun retryReload(view: WebView?) {
        retryCounter++
        finishedWithError = false
        Log.d("CLIENT", "retryLoad, https: $https, counter: $retryCounter")
        when {
            retryCounter < maximumRetries -> handler.post {
                // Posting defers the reload until the current callback has returned.
                view?.loadUrl(view.originalUrl ?: view.url ?: "")
            }

            https -> {
                retryCounter = 0
                https = false
                handler.post {
                    view?.loadUrl("http://$ip")
                }
            }

            else -> {
                handler.post {
                    onError.invoke()
                }
            }
        }

    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        Log.d("CLIENT", "onReceivedError: ${request?.url}")
        // Only main-frame failures count, so failed subresources such as images do not trigger a
        // retry; HTTP status errors in onReceivedHttpError are only logged.
        if (request?.isForMainFrame == true) finishedWithError = true
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        Log.d("CLIENT", "onReceivedHttpError: ${request?.url}")
        super.onReceivedHttpError(view, request, errorResponse)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val result = super.shouldOverrideUrlLoading(view, request)
        Log.d("CLIENT", "shouldOverrideUrlLoading: ${request?.url}, override: $result")
        return result
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler,
        error: SslError?
    ) {
        Log.d("CLIENT", "onReceivedSslError")
        // Accept the device's own certificate, identified by host name or organisation
        if (error?.certificate?.let { cert ->
                cert.issuedTo.cName == "$ssid.local" || cert.issuedTo.oName == CERTIFICATE_ORGANISATION
            } == true
        ) {
            handler.proceed()
        } else {
            finishedWithError = true
            handler.cancel()
        }
    }
}
