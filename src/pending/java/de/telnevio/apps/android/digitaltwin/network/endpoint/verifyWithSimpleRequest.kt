package de.telnevio.apps.android.digitaltwin.network.endpoint

import network.ApiResponse
import app.apierror.ApiError
import app.apierror.Resource

/**
 * Turns an API response into a Resource and keeps it as a success only when the predicate accepts
 * its value.
 */
internal suspend fun <T : Any> verifyWithSimpleRequest(
    dataSource: DigitalTwinApiDataSource,
    predicate: (item: T) -> Boolean,
    responseFlow: ApiResponse<T>
): Resource<T> {
    val response = dataSource.errorManager.toResource(responseFlow)

    return if (response is Resource.Success) {
        // check if the predicate is true, if so get response data
        val responseData = response.value
        if (predicate(responseData)) {
            response
        } else {
            // if predicate is false we need to return a predefined error status
            Resource.Error<T>(
                ApiError.ApiErrorGeneric,
                responseData,
                java.lang.Exception("Value was not set")
            )
        }
    } else {
        // just forward other states(error, loading or empty)
        response
    }
}
