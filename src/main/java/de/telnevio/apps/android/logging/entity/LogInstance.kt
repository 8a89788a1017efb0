package de.telnevio.apps.android.logging.entity

import de.telnevio.apps.android.core.entity.LogMessage

/**
 * One written log entry: its kind, where and when it was logged, and the message.
 */
data class LogInstance(
    val type: Type,
    val logEntry: LogMetaInformation,
    val message: LogMessage,
) {
    enum class Type { Message, Error, Crash, Request, Response, Screen }
}
