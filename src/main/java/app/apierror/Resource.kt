/*
 * Sealed result type whose four cases all expose a nullable value, and out variance lets a
 * Resource of a subtype stand in for a Resource of its supertype.
 */
package app.apierror

sealed class Resource<out T> {

    abstract val value: T?

    data class Success<out T>(
        override val value: T?
    ) : Resource<T>()

    /**
     * With no arguments this becomes an Unknown error with no throwable and no value.
     */
    data class Error<out T>(
        val reason: ApiError = ApiError.Unknown.INSTANCE,
        val throwable: Throwable? = null,
        override val value: T? = null
    ) : Resource<T>()

    data class Loading<out T>(
        override val value: T? = null
    ) : Resource<T>()

    data class Empty<out T>(
        override val value: T? = null
    ) : Resource<T>()
}
