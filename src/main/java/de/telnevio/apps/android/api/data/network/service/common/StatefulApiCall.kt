/*
 * Turns one suspending API call into a cold flow: a loading state, then the response converted to
 * a resource and mapped to the result type. Any upstream exception becomes one error emission from
 * the config, and all upstream work runs on the IO dispatcher.
 */
package de.telnevio.apps.android.api.data.network.service.common

import network.ApiResponse
import app.apierror.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import client.ApiConfig

fun <T : Any, R : Any> statefulApiCall(
    apiConfig: ApiConfig,
    apiCall: suspend () -> ApiResponse<T>,
    mapApiResponse: (suspend (Resource<T>) -> Resource<R>),
    mapToResponse: (suspend (ApiResponse<T>) -> Resource<T>?)?,
): Flow<Resource<R>> {
    return flow<Resource<R>> {
        // Emitted before the call starts, so collectors always see loading first.
        emit(Resource.Loading(null))
        val response = apiCall.invoke()
        // Without a custom mapping, or when it yields null, the config converts the response
        val toResource: Resource<T> = mapToResponse?.invoke(response)
            ?: apiConfig.toResource(response)
        val dto = mapApiResponse.invoke(toResource)
        emit(dto)
    }.catch { e ->
        emit(apiConfig.mapError(e))
    }.flowOn(Dispatchers.IO)
}
