package app.result

import app.apierror.ApiError

/**
 * Error keeps the last known value, possibly null, next to the failure reason; NotSet always
 * reports null.
 */
sealed interface ValueState<out T> {
    val value: T?

    data object NotSet : ValueState<Nothing> {
        override val value: Nothing?
            get() = null
    }
    data class Success<T>(override val value: T) : ValueState<T>
    data class Error<T>(override val value: T?, val reason: ApiError) : ValueState<T>
}
