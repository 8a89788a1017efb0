/*
 * Turns a failure into an Error result. A TimeoutCancellationException becomes BackendTimeout and
 * any other throwable becomes Unknown, and the original cause is kept.
 */
package de.telnevio.domain.device_installation_universe.interactor.connection

import app.apierror.ApiError
import app.apierror.Resource
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Resource<Unit>>.emitError(cause: Throwable) {
    val apiError = when (cause) {
        is TimeoutCancellationException -> ApiError.BackendTimeout
        else -> ApiError.Unknown
    }
    emit(
        Resource.Error(
            error = apiError,
            cause = cause,
        ),
    )
}
