/*
 * Sealed set of log entries: plain text, HTTP request and response records, errors, crashes and
 * screen lifecycle events. Error and crash entries turn each stack frame into a string through
 * their public constructors.
 */
package de.telnevio.apps.android.core.entity

import de.telnevio.apps.android.core.Error

sealed class LogMessage {

    data class SimpleMessage(val msg: String) : LogMessage()
    /**
     * id is internal, so code outside the module cannot read it, but it still counts in data-class
     * equality.
     */
    data class RequestMessage(
        internal val id: String,
        val method: String,
        val url: String,
        val body: String,
    ) : LogMessage()

    data class ResponseMessage(
        internal val id: String,
        val method: String,
        val url: String,
        val code: Int,
        val body: String,
        val duration: Long,
        val cached: Boolean,
    ) : LogMessage()

    data class ErrorMessage private constructor(
        val reason: String,
        val stacktrace: List<String>
    ) : LogMessage() {

        /**
         * The reason is the error type's name, not the throwable's message.
         */
        constructor(error: Error) : this(
            error.type.name,
            error.throwable.stackTrace.map { it.toString() }
        )

        /**
         * A null message becomes an empty reason.
         */
        constructor(throwable: Throwable) : this(
            throwable.message.orEmpty(),
            throwable.stackTrace.map { it.toString() }
        )
    }

    data class CrashMessage private constructor(
        val exceptionDescription: String,
        val stacktrace: List<String>
    ) : LogMessage() {
        constructor(throwable: Throwable) : this(
            exceptionDescription = throwable.message.orEmpty(),
            stacktrace = throwable.stackTrace.map { it.toString() }
        )
    }


    data class ScreenMessage(val name: String, val lifecycleMethod: String) : LogMessage()

}
