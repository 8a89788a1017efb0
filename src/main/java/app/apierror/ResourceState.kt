/*
 * Has the same five cases as DataState; toState converts a Resource into these cases, though no
 * Resource case maps to Idle.
 */
package app.apierror

sealed interface ResourceState<T> {
    data class Error<T>(
        val data: T?,
        val reason: ApiError,
        val throwable: Throwable?
    ) : ResourceState<T>

    data class Loading<T>(
        val data: T?
    ) : ResourceState<T>

    data class Empty<T>(
        val data: T?
    ) : ResourceState<T>

    data class Success<T>(
        val data: T?
    ) : ResourceState<T>

    data class Idle<T>(
        val data: T? = null
    ) : ResourceState<T>
}
