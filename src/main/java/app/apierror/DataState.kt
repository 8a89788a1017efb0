/*
 * Five load states that each may carry nullable data; Error also holds an ApiError reason and an
 * optional throwable, and only Idle defaults its data to null.
 */
package app.apierror

sealed interface DataState<T> {
    data class Error<T>(
        val data: T?,
        val reason: ApiError,
        val throwable: Throwable?
    ) : DataState<T>

    data class Loading<T>(
        val data: T?
    ) : DataState<T>

    data class Empty<T>(
        val data: T?
    ) : DataState<T>

    data class Success<T>(
        val data: T?
    ) : DataState<T>

    data class Idle<T>(
        val data: T? = null
    ) : DataState<T>
}
