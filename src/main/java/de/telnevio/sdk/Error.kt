/*
 * A failed Result that carries a reason, the cause and a numeric code that defaults to -1.
 * Extending Result<Nothing> lets one instance stand for any Result<T>.
 */
package de.telnevio.sdk

class Error(
    val reason: Reason = Reason.UNKNOWN,
    val throwable: Throwable,
    val code: Int = -1
) : Result<Nothing>() {

    enum class Reason {

        UNEXPECTED_API_RESULT,
        API_ERROR,
        API_MODEL_PARSING,
        NO_INTERNET,
        SERVER_CONNECTION,
        UNAUTHORIZED,
        NO_PLANTS,
        NO_CHARGING_STATION,
        EXPIRED_TOKEN,
        BACKEND_TIMEOUT,
        UNKNOWN
    }
}
