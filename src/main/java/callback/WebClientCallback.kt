package callback

import app.di.factory.LoggingContext

/**
 * The web client's loading listener of a device web UI screen (the `onLoadingChanged` of
 * de.telnevio.apps.android.connect.webui.WebUiWebClient): the screen shows the load progress
 * through its chrome client, so this only writes the loading changes of page [screen] to the log.
 */
class WebClientCallback(private val screen: Int) : (String?, Boolean) -> Unit {
    override fun invoke(url: String?, isLoading: Boolean) {
        LoggingContext.logger.logMessage("web UI $screen: ${if (isLoading) "loading" else "loaded"} $url")
    }
}
