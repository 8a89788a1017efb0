package de.telnevio.apps.android.digitaltwin.network.endpoint

import retrofit2.Response as H_2
import app.apierror.ApiError
import app.apierror.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
     * Executes a supplied network request and returns the result of the API call.
     * The result of the API call can be customized by providing the [transform] block.
     * A [Resource.Loading] state will be emitted upon collection beforehand to indicate the loading state.
     *
     * If the given [request] block or the provided [transform] throws a exception, the
     * [DigitalTwinErrorManager] parses the exception and emits a [Resource.Error] instead.
     *
     * The returned [Flow] must be collected in order to execute the specified request.
     */
    internal fun <O, R> DigitalTwinApiDataSource.execute(
        request: suspend () -> H_2<O>,
        transformWithNextFlowTarget: suspend (resource: Resource<R>) -> Resource<R>,
        transform: (suspend (rawResponse: H_2<O>) -> Resource<R>?)? = null
    ): Flow<Resource<R>> {
        // Unit stands in for params so both overloads share one flow body. Note the changed
        // argument order.
        return execute(Unit, { _: Unit -> request() }, transform, transformWithNextFlowTarget)
    }

/**
     * Same as the [execute] without parameters, but hands [params] to the [request] block.
     */
    internal fun <P, O, R> DigitalTwinApiDataSource.execute(
        params: P,
        request: suspend (params: P) -> H_2<O>,
        transform: (suspend (rawResponse: H_2<O>) -> Resource<R>?)?,
        transformWithNextFlowTarget: suspend (resource: Resource<R>) -> Resource<R>
    ): Flow<Resource<R>> {
        return flow {
            // Loading is emitted first, even when offline, so collectors always see it before any
            // result.
            emit(Resource.Loading(null))
            // The connectivity check runs before the request, so no request is sent while offline
            // and the flow ends after the connection error.
            if(!connectivity.isConnected()) {
                emit(
                    Resource.Error<R>(
                        ApiError.ServerConnection,
                        Throwable("No connection to the desired device.")
                    )
                )
                return@flow
            }

            val response = request(params)

            // A transform returning null falls back to the error manager's default handling of the
            // raw response.
            val transformedRes = transform?.invoke(response)
                ?: errorManager.handleResponse(response)

            val finalResource = transformWithNextFlowTarget(transformedRes)

            // Exceptions from the request, either transform or this emit are caught below and
            // turned into a Resource.Error.
            emit(finalResource)
        }.catch { emitFailure(this, it) }
    }
