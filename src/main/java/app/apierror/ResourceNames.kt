package app.apierror

/** Other names of the Resource's parts, as some callers read them: data = value, error = reason, cause = throwable. */
val <T> Resource<T>.data: T? get() = value

@Suppress("UNCHECKED_CAST")
val <T> Resource.Success<T>.data: T get() = value as T

val Resource.Error<*>.error: ApiError get() = reason

val Resource.Error<*>.cause: Throwable? get() = throwable
