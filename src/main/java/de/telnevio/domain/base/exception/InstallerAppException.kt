package de.telnevio.domain.base.exception

/**
 * The app's failure type: what went wrong ([kind]) and, for server answers, the HTTP status code.
 */
class InstallerAppException(val kind: Kind, message: String? = null) : Exception(message ?: kind.name) {
    var statusCode: Int? = null

    enum class Kind {
        UNAUTHORIZED, TIME_OUT, API_CONSISTENCE, SERVER_DOWN, HTTP, NETWORK, UNEXPECTED, REFRESH_TOKEN_EXPIRED
    }
}
