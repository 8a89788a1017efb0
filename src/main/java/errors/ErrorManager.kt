package errors

import de.telnevio.apps.android.core.AppResult
import network.ApiResponse

/**
 * Turns the outcome of a device request into an [AppResult] for the universe data sources: the HTTP
 * response ([handleResponse]) or the exception the request threw ([handleException]).
 */
interface ErrorManager {

    /** Success with the body for a 2xx answer with content; a failure with its reason otherwise. */
    fun <T> handleResponse(response: ApiResponse<T>): AppResult<T>

    /** The failure for an exception thrown while calling or parsing (no connection, timeout, JSON…). */
    fun <T> handleException(throwable: Throwable): AppResult<T>
}
