package app.result

import app.apierror.ApiError

/**
 * Success may carry a null value, so callers must handle null even on success.
 */
sealed interface Result2<out T> {
    data class Success<T>(val value: T?) : Result2<T>
    data class Error(val reason: ApiError) : Result2<Nothing>
}
