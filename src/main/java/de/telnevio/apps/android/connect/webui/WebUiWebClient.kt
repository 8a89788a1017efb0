/*
 * Drives a WebView that loads pages from one device host, tracking each load in a state flow of
 * Ready, Loading or Error and retrying failed loads. A host resource load moves Ready to Loading
 * and starts a timeout. Errors and timeouts produce Error, and onPageFinished either returns to
 * Ready or reloads the page, first over https and then over http. The loadFailed flag records
 * whether an error arrived since the last retry. Progress, finished pages and exhausted retries
 * are reported through the constructor lambdas, and delayed work runs in the supplied scope.
 */
package de.telnevio.apps.android.connect.webui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import de.telnevio.apps.android.core.entity.LogMessage
import de.telnevio.apps.android.logging.logger.MainLogger
import app.di.factory.LoggingContext
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.net.UriUtils

class WebUiWebClient(
    private val host: String,
    private val ssid: String,
    private val onRetriesExhausted: () -> Unit,
    private val onLoadingChanged: (url: String?, isLoading: Boolean) -> Unit,
    private val onPageLoaded: (url: String?) -> Unit,
    private val scope: CoroutineScope,
) : WebViewClient() {

    private val logger: MainLogger = LoggingContext.logger

    /**
     * Shared by every callback that touches the host. An Error value carries how many attempts
     * each scheme has had so far.
     */
    private val state = MutableStateFlow<WebUiState>(WebUiState.Ready)

    /**
     * Holds at most one pending timeout, because each new schedule cancels the previous one.
     */
    private var timeoutJob: Job? = null

    /**
     * Set whenever an error state is produced and cleared when a retry starts. It is read from
     * callbacks and from coroutines in the scope, so writes are made visible across threads.
     */
    @Volatile
    private var loadFailed = false

    private fun logError(e: Exception) {
        logger.log(LogMessage.ErrorMessage(e))
    }

    private fun getErrorState(url: String?, state: WebUiState): WebUiState.Error = when (state) {
        is WebUiState.Error -> state
        is WebUiState.Loading, is WebUiState.Ready -> {
            // A null or unparseable URL has no scheme, so both counts start at 0.
            val scheme = with(UriUtils) { url?.parseOrNull(::logError) }?.scheme
            // The scheme that just failed counts as the first attempt
            WebUiState.Error(
                httpRetries = if (scheme == "http") 1 else 0,
                httpsRetries = if (scheme == "https") 1 else 0
            )
        }
    }.also { loadFailed = true }

    private fun isHostUrl(url: String?): Boolean {
        if (url == null) return false
        // Dots in the host are escaped so they match literally, and an optional port of up to five
        // digits may follow. The ^ anchor ties the match to the start of the URL.
        return Regex("^https?://${host.replace(".", "\\.")}(:[0-9]{1,5})?/?").containsMatchIn(url)
    }

    private suspend fun retryReload(
        view: WebView?,
        url: String?,
        state: WebUiState.Error
    ): WebUiState {
        delay(RETRY_DELAY)
        // Cleared before reloading, so the retried page's onPageFinished settles to Ready unless a
        // new error sets the flag again.
        loadFailed = false

        logger.logMessage("retryReload, url: $url state: $state | thread: ${Thread.currentThread().name}")
        val httpRetries = state.httpRetries
        val httpsRetries = state.httpsRetries
        // Retry over https first, then fall back to http
        return if (httpsRetries < 3) {
            // Each scheme gets at most three counted attempts. For example, Error(http=1, https=0)
            // reloads over https and returns (1, 1). Once https reaches 3, http is tried until it
            // also reaches 3. The count rises even when the URL is null or fails to parse and
            // nothing is reloaded.
            url?.let { u ->
                with(UriUtils) { u.parseOrNull(::logError) }?.let { uri ->
                    with(UriUtils) { uri.withScheme("https") }.toString().also { httpsUrl -> view?.loadUrl(httpsUrl) }
                }
            }
            WebUiState.Error(httpRetries = httpRetries, httpsRetries = httpsRetries + 1)
        } else if (httpRetries < 3) {
            url?.let { u ->
                with(UriUtils) { u.parseOrNull(::logError) }?.let { uri ->
                    with(UriUtils) { uri.withScheme("http") }.toString().also { httpUrl -> view?.loadUrl(httpUrl) }
                }
            }
            WebUiState.Error(httpRetries = httpRetries + 1, httpsRetries = httpsRetries)
        } else {
            // Once both schemes are used up, loading is reported as finished and state returns to
            // Ready, so the next host resource starts a fresh cycle.
            onLoadingChanged(url, false)
            onRetriesExhausted()
            WebUiState.Ready
        }
    }

    private fun scheduleTimeoutJob(view: WebView?, url: String?) {
        timeoutJob?.cancel()
        timeoutJob = scope.launch {
            // Fires only if neither onPageStarted nor onPageFinished cancels it within
            // LOAD_TIMEOUT. It then records an error for the URL and stops the WebView's load.
            delay(LOAD_TIMEOUT)
            state.update { newState ->
                logger.logMessage("onLoadResource -> Timeout: $url | state: $newState")
                onLoadingChanged(url, false)
                getErrorState(url, newState)
            }
            view?.stopLoading()
        }
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        // Only resources on the host change the state. All other resources are just logged.
        if (isHostUrl(url)) {
            state.update { lastState ->
                logger.logMessage("onLoadResource: $url | state: $lastState | thread: ${Thread.currentThread().name}")
                when (lastState) {
                    is WebUiState.Loading -> lastState
                    is WebUiState.Ready -> {
                        scheduleTimeoutJob(view, url)
                        onLoadingChanged(url, true)
                        WebUiState.Loading
                    }
                    is WebUiState.Error -> {
                        scheduleTimeoutJob(view, url)
                        onLoadingChanged(url, true)
                        lastState
                    }
                }
            }
        } else {
            logger.logMessage("onLoadResource: $url | thread: ${Thread.currentThread().name}")
        }
        super.onLoadResource(view, url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // A finished page ends any pending timeout, whatever its host.
        timeoutJob?.cancel()
        timeoutJob = null
        if (isHostUrl(url)) {
            scope.launch {
                state.update { lastState ->
                    logger.logMessage("onPageFinished: $url, withError: ${lastState is WebUiState.Error}")
                    logger.logMessage("onPageFinished: reset history with url $url | thread: ${Thread.currentThread().name}")
                    // History is cleared on every finished host page, so back navigation cannot
                    // return to earlier attempts.
                    view?.clearHistory()
                    when {
                        // An Error reached while loadFailed is false means the retried load
                        // finished without a new error, so it falls through to Ready like a normal
                        // load.
                        lastState is WebUiState.Error && loadFailed -> retryReload(view, url, lastState)
                        else -> {
                            onLoadingChanged(url, false)
                            onPageLoaded(url)
                            super.onPageFinished(view, url)
                            WebUiState.Ready
                        }
                    }
                }
            }
        } else {
            // Pages off the host are reported as loaded without touching the state.
            onLoadingChanged(url, false)
            onPageLoaded(url)
            logger.logMessage("onPageFinished: $url | thread: ${Thread.currentThread().name}")
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        logger.logMessage("onPageStarted: $url")
        // The timer is cancelled here. The next host resource in onLoadResource schedules a new
        // one.
        timeoutJob?.cancel()
        timeoutJob = null
        onLoadingChanged(url, true)
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        logger.logMessage("onReceivedError: ${request?.url}")
        val url = request?.url?.toString()

        if (isHostUrl(url)) {
            // Only failures on the host count toward the retry state.
            state.update { lastState ->
                super.onReceivedError(view, request, error)
                getErrorState(url, lastState)
            }
        } else {
            super.onReceivedError(view, request, error)
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        logger.logMessage("onReceivedHttpError: ${request?.url} | thread: ${Thread.currentThread().name}")
        val url = request?.url?.toString()

        if (isHostUrl(url)) {
            state.update { lastState ->
                super.onReceivedHttpError(view, request, errorResponse)
                getErrorState(url, lastState)
            }
        } else {
            super.onReceivedHttpError(view, request, errorResponse)
        }
    }

    @SuppressLint("WebViewClientOnReceivedSslError")
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
        logger.logMessage("onReceivedSslError | thread: ${Thread.currentThread().name}")

        val certificate = error?.certificate
        // Both names come from the subject the certificate was issued to. Either one matching is
        // enough to continue the load.
        val cName = certificate?.issuedTo?.cName
        val oName = certificate?.issuedTo?.oName

        // Accept the device's own certificate
        if (cName == "$ssid.local" || oName == "Example Power Ltd") {
            handler.proceed()
        } else {
            // Uses the WebView's current URL, because the SSL error carries no request.
            val url = view?.url
            if (isHostUrl(url)) {
                state.update { newState ->
                    getErrorState(url, newState)
                }
            }
            // Cancelling aborts the request for every certificate that did not match.
            handler.cancel()
        }
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        // The default response is returned unchanged. This override only adds logging.
        return super.shouldInterceptRequest(view, request).also { response ->
            logger.logMessage("------------------\nshouldInterceptRequest: $response | thread: ${Thread.currentThread().name}")
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        return super.shouldOverrideUrlLoading(view, request).also { shouldOverride ->
            logger.logMessage("shouldOverrideUrlLoading: ${request?.url}, override: $shouldOverride | thread: ${Thread.currentThread().name}")
        }
    }

    private companion object {
        /**
         * RETRY_DELAY is the pause before each reload. LOAD_TIMEOUT is how long a host load may
         * run before it counts as failed.
         */
        val RETRY_DELAY = 500.milliseconds
        val LOAD_TIMEOUT = 5.seconds
    }
}
