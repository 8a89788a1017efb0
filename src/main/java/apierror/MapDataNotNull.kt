package apierror

import app.apierror.Resource

/**
 * Maps a resource's value with [transform], keeping its state; a success whose value is missing
 * or maps to null becomes an error (a success never holds null).
 */
fun <T, R> Resource<T>.mapDataNotNull(transform: (T) -> R?): Resource<R> = when (this) {
    is Resource.Success -> value?.let(transform)?.let { Resource.Success(it) }
        ?: Resource.Error(throwable = IllegalStateException("The device answered no usable data"))
    is Resource.Error -> Resource.Error(reason, throwable, value?.let(transform))
    is Resource.Loading -> Resource.Loading(value?.let(transform))
    is Resource.Empty -> Resource.Empty(value?.let(transform))
}
