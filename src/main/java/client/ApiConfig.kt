package client

import app.apierror.ApiError
import app.apierror.Resource
import network.ApiResponse

/**
 * Turns what a Retrofit call gives back into a [Resource]: a response ([mapResponse]) or the exception the
 * call threw ([mapThrowable]). The other members are the names the data sources read these two by.
 */
interface ApiConfig {

    /** Success with the body for a 2xx answer with content; an error Resource with its [ApiError] otherwise. */
    fun <T> mapResponse(response: ApiResponse<T>): Resource<T>

    /** The error Resource for an exception thrown while calling or parsing (connection, timeout, JSON…). */
    fun <T> mapThrowable(throwable: Throwable): Resource.Error<T>

    fun <T> toResource(response: ApiResponse<T>): Resource<T> = mapResponse(response)

    /**
     * As [toResource], but a successful (2xx) answer whose body [accepts] returns true (or `Boolean.TRUE`)
     * counts as success even without content (e.g. a 204 to a PATCH); other answers go through [mapResponse].
     */
    fun <T> toResource(response: ApiResponse<T>, accepts: (T?) -> Any?): Resource<T> {
        val body = response.body()
        return if (response.isSuccessful && accepts(body) == true) Resource.Success(body) else mapResponse(response)
    }

    fun <T> handleResponse(response: ApiResponse<T>): Resource<T> = mapResponse(response)

    fun <T> mapError(throwable: Throwable): Resource.Error<T> = mapThrowable(throwable)

    fun <T> handleThrowable(throwable: Throwable): Resource.Error<T> = mapThrowable(throwable)

    fun <T> handleException(throwable: Throwable): Resource.Error<T> = mapThrowable(throwable)

    /** Only the [ApiError] of [mapThrowable]. */
    fun toApiError(throwable: Throwable): ApiError = mapThrowable<Nothing>(throwable).reason
}
