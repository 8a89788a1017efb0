package de.telnevio.apps.android.core

/**
 * A failed call: why it failed, what was thrown, and the HTTP code (-1 when there is none).
 */
data class Error(
    val reason: Reason = Reason.UNKNOWN,
    val throwable: Throwable,
    val code: Int = -1,
) : ApiResult<Nothing>() {
    /** The form SharedViewModel builds it in (`cause =`). */
    constructor(reason: Reason, cause: Throwable) : this(reason, cause, -1)

    enum class Reason {
        UNEXPECTED_API_RESULT,
        API_ERROR,
        API_BAD_GATEWAY,
        API_MODEL_PARSING,
        BACKEND_TIMEOUT,
        NO_CONTENT,
        NOT_FOUND,
        SERVER_CONNECTION,
        TOO_MANY_REQUESTS,
        UNAUTHORIZED,
        UNKNOWN,
    }

    /** Where the failure lies: the request, the connection or the sign-in. */
    enum class ErrorType { CLIENT, IO, AUTH }

    val type: ErrorType
        get() = when (reason) {
            Reason.UNAUTHORIZED -> ErrorType.AUTH
            Reason.SERVER_CONNECTION, Reason.BACKEND_TIMEOUT -> ErrorType.IO
            else -> ErrorType.CLIENT
        }
}
