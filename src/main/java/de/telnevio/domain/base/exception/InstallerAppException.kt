package de.telnevio.domain.base.exception

/**
 * The app's error for failed backend work, by kind (toIAE maps the SDK's error reasons onto the
 * kinds); statusCode is the HTTP status when there is one (-1 otherwise).
 */
class InstallerAppException(
    val kind: Kind,
    val msg: String? = null,
    cause: Throwable? = null,
) : Exception(msg ?: kind.name, cause) {

    var statusCode: Int = -1

    /** The HTTP status (statusCode), as the screens show it. */
    val errorCode: Int get() = statusCode

    enum class Kind { UNAUTHORIZED, TIME_OUT, API_CONSISTENCE, SERVER_DOWN, NETWORK, HTTP, REFRESH_TOKEN_EXPIRED, UNEXPECTED }
}
