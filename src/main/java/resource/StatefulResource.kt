package resource

import app.apierror.ApiError

/** A value as it is being loaded: each state may keep the last value it had. */
sealed class StatefulResource<out T> {
    abstract val value: T?

    data class Loading<out T>(override val value: T? = null) : StatefulResource<T>()
    data class Empty<out T>(override val value: T? = null) : StatefulResource<T>()
    data class Error<out T>(val reason: ApiError? = null, val exception: Throwable? = null, override val value: T? = null) : StatefulResource<T>()
    data class Success<out T>(override val value: T) : StatefulResource<T>()
}
