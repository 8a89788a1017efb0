/*
 * Turns request and response events from the settings and event writers into log messages on the
 * main logger. Headers are received but left out of both messages.
 */
package app.logging2

import de.telnevio.apps.android.core.entity.LogMessage
import de.telnevio.apps.android.logging.logger.MainLogger
import settings.EventWriter
import settings.SettingsWriter

class NetworkRequestLogger(private val logger: MainLogger) : SettingsWriter, EventWriter {

    /**
     * Called for an outgoing request; logs URL, method and body, with a null tag logged as an
     * empty string.
     */
    override fun write(
            url: String,
            requestMethod: String,
            requestBody: String,
            headers: Map<String, String>,
            tag: String?
    ) {
        logger.log(LogMessage.RequestMessage(url, requestMethod, requestBody, tag.orEmpty()))
    }

    override fun write(
            url: String,
            requestMethod: String,
            requestBody: String,
            responseCode: Int,
            headers: Map<String, String>,
            tag: String?,
            durationMillis: Long,
            isSuccess: Boolean
    ) {
        // Adds status code, duration in milliseconds and the success flag to the request data.
        logger.log(LogMessage.ResponseMessage(url, requestMethod, requestBody, responseCode, tag.orEmpty(), durationMillis, isSuccess))
    }
}
