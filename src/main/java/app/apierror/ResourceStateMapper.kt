/*
 * Maps each Resource case to the ResourceState case of the same name, carrying value, reason and
 * throwable across unchanged.
 */
package app.apierror

fun <T> Resource<T>.toState(): ResourceState<T> = when (this) {
    is Resource.Empty -> ResourceState.Empty(value)
    is Resource.Error -> ResourceState.Error(value, reason, throwable)
    is Resource.Loading -> ResourceState.Loading(value)
    is Resource.Success -> ResourceState.Success(value)
}
