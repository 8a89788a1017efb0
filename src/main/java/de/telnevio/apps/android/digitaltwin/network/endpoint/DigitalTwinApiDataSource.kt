/*
 * Turns an upstream flow of Resource values into follow-up network work: verify sends only
 * successful values to a FlowMapper strategy and re-types every other state. The strategies all
 * build on execute, which runs one request on the IO dispatcher and turns thrown exceptions into
 * Resource.Error. Some strategies then keep polling: they repeat the request until a twin state is
 * Confirmed, a validator accepts the result, a task completes, or a timeout measured with the
 * monotonic clock passes.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint

import client.ApiClient
import client.ApiConfig
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiDigitalTwinState
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.transformWhile
import app.mapping3.FlowMapper
import web.filter.TrueAlwaysPredicate
import app.apierror.ApiError
import app.apierror.Resource
import retrofit2.Response
import app.task.TaskStatusId
import taskstatus2.ApiTaskStatus
import twin.TwinBase

abstract class DigitalTwinApiDataSource(
    val connectivity: ApiClient,
    val errorManager: ApiConfig
) {
    /**
     * flowOn in execute runs every request and response mapping on this dispatcher, while
     * collectors stay on their own context.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Thrown only to make retryWhen collect the request flow again, which sends a new request; no
     * other exception triggers a retry.
     */
    class RetryException : Exception()

    // Only successful results are passed on to the strategy; every other state is re-emitted as is.
    fun <T, R> Flow<Resource<T>>.verify(
        mapper: FlowMapper<T, R>
    ): Flow<Resource<R>> = this
        .flatMapLatest { validationResult ->
            when (validationResult) {
                is Resource.Error -> flow<Resource<R>> {
                    // Error, Empty and Loading are built anew because a Resource<T> cannot be
                    // emitted as a Resource<R>; the error and throwable are kept.
                    emit(Resource.Error(validationResult.error, validationResult.throwable))
                }
                is Resource.Success -> mapper.map(validationResult.value)
                is Resource.Empty -> flow<Resource<R>> { emit(Resource.Empty(null)) }
                is Resource.Loading -> flow<Resource<R>> { emit(Resource.Loading(null)) }
            }
        }
        .distinctUntilChanged()

    /**
     * The upstream value is ignored, so every upstream success sends request once; a new upstream
     * value cancels the previous request through flatMapLatest.
     */
    fun <I, T, R> Flow<Resource<I>>.verifyWithSimpleRequest(
        request: suspend () -> Response<T>,
        transform: suspend (Resource<T>) -> Resource<R>,
    ): Flow<Resource<R>> {
        // Passed to errorManager.toResource in place of the default mapping that execute would
        // otherwise use.
        val predicate = TrueAlwaysPredicate()
        return verify(
            ExecuteStrategy(
                transform = transform,
                mapResponse = { response -> errorManager.toResource(response, predicate) },
                request = request
            )
        )
    }

    /** After each success, reads [request] again until its twin is confirmed (or [timeout] passes). */
    fun <I, Q : TwinBase, R> Flow<Resource<I>>.verifyTwinConfirmed(
        request: suspend () -> Response<Q>,
        verifier: suspend (Resource<Q>) -> Resource<R>,
        timeout: Duration
    ): Flow<Resource<R>> = verify(SingleTwinConfirmedStrategy(verifier, request, timeout))

    /**
     * Each TaskStatusId success starts polling for that id; if a newer id arrives, flatMapLatest
     * cancels the older polling.
     */
    fun <R> Flow<Resource<TaskStatusId>>.verifyTaskStatus(
        statusRequest: suspend (taskId: TaskStatusId) -> Response<ApiTaskStatus>,
        transform: suspend (Resource<ApiTaskStatus>) -> Resource<R>
    ): Flow<Resource<R>> = verify(
        TaskStatusStrategy(
            statusRequest = statusRequest,
            transform = transform
        )
    )

    /** The same as [verifyTaskStatus] on [upstream] (the form the gms active power twins call). */
    @JvmName("verifyTaskStatusOf")
    fun <R> verifyTaskStatus(
        upstream: Flow<Resource<TaskStatusId>>,
        statusRequest: suspend (taskId: TaskStatusId) -> Response<ApiTaskStatus>,
        transform: suspend (Resource<ApiTaskStatus>) -> Resource<R>
    ): Flow<Resource<R>> = upstream.verifyTaskStatus(statusRequest, transform)

    /**
     * Monotonic marks are not affected by wall-clock changes, so the timeouts below measure real
     * elapsed time.
     */
    val timeSource: TimeSource = TimeSource.Monotonic

    /**
     * Returns a cold flow, so nothing is sent until it is collected, and each collection
     * (including each retry) sends a fresh request.
     */
    fun <T, R> execute(
        request: suspend () -> Response<T>,
        transform: suspend (Resource<T>) -> Resource<R>,
        mapResponse: (suspend (Response<T>) -> Resource<T>)?
    ): Flow<Resource<R>> {
        val requestWithInput: suspend (Unit) -> Response<T> = { request() }
        return flow {
            val response = requestWithInput(Unit)
            // A null mapResponse falls back to the one-argument errorManager.toResource.
            val resource = mapResponse?.invoke(response) ?: errorManager.toResource(response)
            // catch turns exceptions from the request, the mapping or transform into one
            // Resource.Error. It does not catch exceptions thrown further downstream, so a
            // RetryException thrown by a strategy reaches its retryWhen.
            emit(transform(resource))
        }.catch { cause ->
            emit(Resource.Error(errorManager.toApiError(cause), cause))
        }.flowOn(dispatcher)
    }

    internal inner class ExecuteStrategy<T, ApiResponse, Transformed>(
        private val transform: suspend (Resource<ApiResponse>) -> Resource<Transformed>,
        private val mapResponse: suspend (Response<ApiResponse>) -> Resource<ApiResponse>,
        private val request: suspend () -> Response<ApiResponse>
    ) : FlowMapper<T, Transformed> {
        /**
         * The input is not used; the request and transform were fixed when the strategy was built.
         */
        override fun map(input: T): Flow<Resource<Transformed>> = execute(
            request = request,
            transform = transform,
            mapResponse = mapResponse,
        )
    }

    internal inner class SingleTwinConfirmedStrategy<T, Q : TwinBase, R>(
        private val verifier: suspend (Resource<Q>) -> Resource<R>,
        private val request: suspend () -> Response<Q>,
        private val timeout: Duration
    ) : FlowMapper<T, R> {
        override fun map(input: T): Flow<Resource<R>> {
            // The mark is taken once per map call, outside the retried flow, so the timeout covers
            // all retries together instead of restarting with each one.
            val startInstant = timeSource.markNow()
            return execute(
                request = request,
                transform = { it },
                mapResponse = null
            ).transformLatest<Resource<Q>, Resource<R>> { response ->
                when (response) {
                    is Resource.Empty -> emit(Resource.Empty(null))

                    is Resource.Loading -> emit(Resource.Loading(null))

                    is Resource.Error -> emit(Resource.Error(response.error, response.throwable))

                    is Resource.Success -> {
                        // Time is checked before confirmation, so a Confirmed twin that arrives
                        // after the timeout still produces BackendTimeout. For example, with
                        // timeout 5s and about one retry per second plus request time, roughly
                        // five polls fit.
                        if (startInstant.elapsedNow() > timeout) {
                            emit(
                                Resource.Error(
                                    ApiError.BackendTimeout.INSTANCE,
                                    Throwable("Timeout for outdated check for DtState is reached")
                                )
                            )
                        } else {
                            // A null state counts as not confirmed and triggers another poll.
                            if (response.value.state?.state != ApiDigitalTwinState.Confirmed) {
                                delay(1000L)
                                // Errors, Empty and Loading are emitted and end the flow without
                                // retrying; only an unconfirmed success loops.
                                throw RetryException()
                            }
                            emit(verifier(response))
                        }
                    }
                }
            }.retryWhen { cause, _ ->
                cause is RetryException
            }
        }
    }

    /**
     * Same polling as SingleTwinConfirmedStrategy, but applied to every twin in a map response.
     */
    internal inner class AllTwinsConfirmedStrategy<T, Q : Map<*, TwinBase>, R>(
        private val verifier: suspend (Resource<Q>) -> Resource<R>,
        private val request: suspend () -> Response<Q>,
        private val timeout: Duration
    ) : FlowMapper<T, R> {
        override fun map(input: T): Flow<Resource<R>> {
            val startInstant = timeSource.markNow()

            return execute(
                request = request,
                transform = { it },
                mapResponse = null
            ).transformLatest<Resource<Q>, Resource<R>> { response ->
                when (response) {
                    is Resource.Empty -> emit(Resource.Empty(null))

                    is Resource.Loading -> emit(Resource.Loading(null))

                    is Resource.Error -> emit(Resource.Error(response.error, response.throwable))

                    is Resource.Success -> {
                        if (startInstant.elapsedNow() > timeout) {
                            emit(
                                Resource.Error(
                                    ApiError.BackendTimeout.INSTANCE,
                                    Throwable("Timeout for outdated check for DtState is reached")
                                )
                            )
                        } else {
                            val states = response.value.map { it.value.state }
                            // With an empty map, any returns false, so verifier runs at once with
                            // no polling.
                            if (states.any { state ->
                                    state?.state != ApiDigitalTwinState.Confirmed
                                }
                            ) {
                                delay(1000L)
                                throw RetryException()
                            }
                            emit(verifier(response))
                        }
                    }
                }
            }.retryWhen { cause, _ ->
                cause is RetryException
            }
        }
    }

    inner class ValidateWithPollingStrategy<T, ApiResponse, Transformed>(
        private val request: suspend () -> Response<ApiResponse>,
        private val transform: suspend (Resource<ApiResponse>) -> Resource<Transformed>,
        private val validator: suspend (Resource<ApiResponse>, Resource<Transformed>) -> Boolean,
        private val interval: Duration,
        private val timeout: Duration,
    ) : FlowMapper<T, Transformed> {
        override fun map(input: T): Flow<Resource<Transformed>> {
            // An endless loop of requests; the flow stops only because transformWhile ends
            // collection, which cancels this loop.
            val verificationFlow = flow {
                while (true) {
                    execute(request = request, transform = { it }, mapResponse = null).collect { response ->
                        emit(response to transform(response))
                    }
                }
            }
            // Marked when map is called, not when collection starts.
            val startInstant = timeSource.markNow()
            // Polls until the result is valid or the timeout is reached.
            return verificationFlow.transformWhile { (response, transformed) ->
                if (validator(response, transformed) || startInstant.elapsedNow() > timeout) {
                    // On timeout the last transformed value is emitted even though the validator
                    // rejected it; no error is produced.
                    emit(transformed)
                    false
                } else {
                    // Errors also go through the validator; if it rejects them, polling continues
                    // after the interval until the timeout.
                    delay(interval)
                    true
                }
            }
        }
    }

    inner class TaskStatusStrategy<R>(
        private val statusRequest: suspend (taskId: TaskStatusId) -> Response<ApiTaskStatus>,
        private val transform: suspend (Resource<ApiTaskStatus>) -> Resource<R>
    ) : FlowMapper<TaskStatusId, R> {
        /**
         * Used as the wait before every repeated status request, not only the first.
         */
        private val initialDelay: Duration = 1.seconds
        private val timeout: Duration = 30.seconds

        override fun map(input: TaskStatusId): Flow<Resource<R>> {
            val verificationFlow = flow {
                while (true) {
                    // Each round sends exactly one status request, because execute emits a single
                    // value per collection.
                    emitAll(execute(request = { statusRequest(input) }, transform = { it }, mapResponse = null))
                }
            }
            // Set lazily from the first received status, so the first request's duration is not
            // counted. The mark stays in this closure for the flow returned by this map call.
            var startInstant: TimeMark? = null
            // Polls the task status until it is completed or the timeout is reached.
            return verificationFlow.transformWhile { status ->
                val mark = startInstant ?: timeSource.markNow().also { startInstant = it }
                // Polling continues only for a successful, not-completed status within 30s. Error,
                // Empty, Loading, completion or timeout all end it. With a 1s delay, about 30
                // polls fit, plus request time.
                if (status is Resource.Success && !status.value.isCompleted && mark.elapsedNow() < timeout) {
                    delay(initialDelay)
                    true
                } else {
                    // On timeout this emits the still-uncompleted status through transform rather
                    // than an error.
                    emit(transform(status))
                    false
                }
            }
        }
    }
}
