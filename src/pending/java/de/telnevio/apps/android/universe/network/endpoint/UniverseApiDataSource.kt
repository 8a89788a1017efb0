/*
 * Wraps suspend API calls into flows of AppResult and chains them onto upstream result flows, so
 * that a call runs only once the upstream delivers a Success. execute is the shared call path: it
 * checks connectivity, runs the call on the injected dispatcher, turns the response into a result
 * through a handler, and turns exceptions into results. verify passes each upstream Success to a
 * ResultTransformer and forwards Loading, Empty and Failure unchanged apart from their type. The
 * strategy classes build on execute: one makes a single call, one polls a task status until the
 * task finishes or times out, and one repeats a call until every returned digital twin is
 * confirmed.
 */
package de.telnevio.apps.android.universe.network.endpoint

import network.ApiResponse as ApiCall
import de.telnevio.apps.android.core.AppError
import de.telnevio.apps.android.core.AppResult
import client.ApiClient as Connectivity
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiDigitalTwinState
import de.telnevio.apps.android.universe.network.endpoint.supportedfeature.v3.SupportedFeatureApiDataSourceV3Impl
import de.telnevio.apps.android.universe.network.endpoint.taskstatus.model.ApiTaskOutcome
import errors.ErrorManager
import handler.ResultHandler
import handler.ResultHolder
import plant.PlantRef
import strategy.ResultTransformer
import task.TaskStatus
import twin.DigitalTwinEntry
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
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

/**
 * The Connectivity is checked before every call in execute. The ErrorManager handles responses
 * that have no custom handler, as well as thrown exceptions. The dispatcher is where execute runs,
 * and the time source measures the polling windows in TaskStatusStrategy.
 */
@SuppressWarnings("LongParameterList")
internal abstract class UniverseApiDataSource constructor(
    private val connectivity: Connectivity,
    private val errorManager: ErrorManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val timeSource: TimeSource = TimeSource.Monotonic
) {

    internal companion object {
        /**
         * flatMapLatest cancels the flow built for the previous Success as soon as a new upstream
         * result arrives, so an unfinished poll or retry never outlives its trigger.
         * distinctUntilChanged then drops consecutive results that compare equal, such as the
         * Empty that each poll emits.
         */
        internal fun <T, R> Flow<AppResult<T>>.verify(
            strategy: ResultTransformer<T, R>
        ): Flow<AppResult<R>> = flatMapLatest { status ->
            when (status) {
                is AppResult.Loading -> flow { emit(AppResult.Loading()) }
                is AppResult.Empty -> flow { emit(AppResult.Empty()) }
                is AppResult.Failure -> flow { emit(AppResult.Failure<R>(status.error, status.throwable)) }
                is AppResult.Success -> strategy.map(status.value)
            }
        }.distinctUntilChanged()
    }

    /**
     * Builds an ExecuteStrategy, so each upstream Success triggers a fresh execute of call. The
     * Success value itself is not passed into the call.
     */
    protected inline fun <T, ApiResponse, R> Flow<AppResult<T>>.verifyWith(
        noinline call: suspend () -> ApiCall<ApiResponse>,
        noinline transform: (AppResult<ApiResponse>) -> AppResult<R>
    ): Flow<AppResult<R>> {
        val criticalErrorBehaviour = ResultHolder()
        // In this method the name errorManager refers to this local ResultHandler, which is handed
        // on as the resultHandler, and not to the constructor property.
        val errorManager = ResultHandler(this@UniverseApiDataSource, criticalErrorBehaviour)
        val strategy = ExecuteStrategy<T, ApiResponse, R>(
            transform = transform,
            resultHandler = errorManager,
            call = call
        )
        return verify(strategy)
    }

    /**
     * Emits Empty, then one Failure or one transformed result. Exceptions thrown by the call or
     * the handlers are caught by the catch operator and become the ErrorManager's result.
     * Exceptions thrown further downstream are not caught here, because catch only covers the
     * operators above it.
     */
    protected fun <T, R> execute(
        call: suspend () -> ApiCall<T>,
        transform: (AppResult<T>) -> AppResult<R>,
        resultHandler: ((ApiCall<T>) -> AppResult<T>?)?
    ): Flow<AppResult<R>> = flow {
        // The Empty comes first on every attempt, so a repeating caller sees an Empty before each
        // new answer.
        emit(AppResult.Empty<R>())

        // Without a connection the call is skipped entirely and the flow ends after the
        // NoConnection failure.
        if (!connectivity.isConnected()) {
            emit(AppResult.Failure<R>(AppError.NoConnection, Throwable("No connection to the desired device.")))
            return@flow
        }

        val response = call()
        // A resultHandler that returns null for a response falls back to the ErrorManager, as does
        // a missing handler.
        val result = resultHandler?.invoke(response) ?: errorManager.handleResponse(response)
        emit(transform(result))
    }
        .catch { throwable ->
            emit(errorManager.handleException(throwable))
        }
        .flowOn(this@UniverseApiDataSource.dispatcher)

    /**
     * Each upstream PlantRef starts a fresh polling run of TaskStatusStrategy. A newer PlantRef
     * cancels the earlier run through flatMapLatest in verify.
     */
    internal fun <R> Flow<AppResult<PlantRef>>.verifyTaskStatus(
        call: suspend (PlantRef) -> ApiCall<TaskStatus>,
        transform: (AppResult<TaskStatus>) -> AppResult<R>
    ): Flow<AppResult<R>> = verify(TaskStatusStrategy(call, transform))

    /**
     * Serves only as a signal for retryWhen in OutdatedConfirmedStrategy to resubscribe. It never
     * leaves this class.
     */
    private class RetryException : Exception()

    /**
     * Polls the status call until the task ends, a failure is emitted, or 30 seconds pass after
     * the first successful status. Downstream processing suspends the poll loop, so any delay in
     * the second transformWhile stretches the time between calls.
     */
    private inner class TaskStatusStrategy<R>(
        private val call: suspend (PlantRef) -> ApiCall<TaskStatus>,
        private val transform: (AppResult<TaskStatus>) -> AppResult<R>
    ) : ResultTransformer<PlantRef, R> {
        private val initialDelayMillis = 500.milliseconds
        private val retryDelayMillis = 100.milliseconds
        private val timeoutMillis = 30.seconds
        // 1 s minus 100 ms gives 900 ms. Together with the 100 ms delay in the loop, an unfinished
        // task is polled about once per second.
        private val notFoundTimeoutMillis = 1.seconds + -retryDelayMillis
        override fun map(input: PlantRef): Flow<AppResult<R>> {
            val start = this@UniverseApiDataSource.timeSource.markNow()

            val result = flow {
                // The loop has no end condition of its own. It stops when a transformWhile below
                // returns false, which cancels this upstream.
                while (currentCoroutineContext().isActive) {
                    val flow = this@UniverseApiDataSource.execute(
                        call = { call(input) },
                        transform = { it },
                        resultHandler = null
                    )
                    emitAll(flow)
                    delay(retryDelayMillis)
                }
            }
                .transformWhile { result ->
                    when (result) {
                        is AppResult.Failure<*> -> {
                            // NotFound is tolerated only within 500 ms of map being called. For
                            // example, a NotFound at 300 ms is swallowed and the call repeats 100
                            // ms later, while a NotFound at 700 ms is emitted and ends polling.
                            val time = start.elapsedNow()
                            // a NotFound within the initial delay is dropped and polling goes on
                            if (result.error == AppError.NotFound && time <= initialDelayMillis) {
                                true
                            } else {
                                emit(result)
                                false
                            }
                        }
                        else -> {
                            emit(result)
                            true
                        }
                    }
                }

            // set on the first successful status response
            var scanStart: TimeMark? = null
            // Turns the stream of statuses into the caller's type. Every branch that returns false
            // ends polling.
            return result
                .transformWhile { result ->
                    when (result) {
                        is AppResult.Loading -> {
                            emit(AppResult.Loading<R>())
                            true
                        }
                        is AppResult.Empty -> {
                            emit(AppResult.Empty<R>())
                            true
                        }
                        is AppResult.Failure -> {
                            emit(AppResult.Failure<R>(result.error, result.throwable))
                            false
                        }
                        is AppResult.Success -> {
                            // The 30 second window starts at the first Success, not at map. Time
                            // spent in the NotFound phase therefore does not count toward it.
                            val mark = scanStart
                                ?: this@UniverseApiDataSource.timeSource.markNow().also { scanStart = it }
                            val taskData = result.value
                            val finished = taskData.isFinished()
                            val time = mark.elapsedNow()
                            when {
                                // This check comes before the finished check. A status that
                                // arrives finished after more than 30 seconds is still reported as
                                // a timeout, not as the task result.
                                time > timeoutMillis -> {
                                    emit(
                                        AppResult.Failure<R>(
                                            AppError.TaskFailed,
                                            Throwable("Timeout for Scanning reached")
                                        )
                                    )
                                    false
                                }
                                finished == true -> {
                                    when (taskData.outcome()) {
                                        // A finished task with no outcome counts as success, and
                                        // only this case reaches the caller's transform.
                                        null, ApiTaskOutcome.SUCCESS -> emit(transform(result))
                                        ApiTaskOutcome.FAILURE, ApiTaskOutcome.PARTIAL_FAILURE -> {
                                            emit(
                                                AppResult.Failure<R>(
                                                    AppError.TaskFailed,
                                                    Throwable("Task did not finish successfully")
                                                )
                                            )
                                        }
                                    }
                                    false
                                }
                                finished == false -> {
                                    // The pause runs before the next poll is allowed, because the
                                    // upstream loop is suspended until this lambda returns.
                                    delay(notFoundTimeoutMillis)
                                    true
                                }
                                else -> {
                                    // Reached when isFinished returns null.
                                    emit(
                                        AppResult.Failure<R>(
                                            AppError.TaskFailed,
                                            Throwable("Invalid Task Id: it is null")
                                        )
                                    )
                                    false
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Ignores the raw input and makes one execute call for each upstream Success.
     */
    protected inner class ExecuteStrategy<T, ApiResponse, Transformed>(
        private val transform: (AppResult<ApiResponse>) -> AppResult<Transformed>,
        private val resultHandler: (ApiCall<ApiResponse>) -> AppResult<ApiResponse>?,
        private val call: suspend () -> ApiCall<ApiResponse>
    ) : ResultTransformer<T, Transformed> {
        override fun map(raw: T): Flow<AppResult<Transformed>> =
            this@UniverseApiDataSource.execute(call, transform, resultHandler)
    }

    /**
     * Calls the request through supportedFeatureApi until every DigitalTwinEntry in the returned
     * map has a Confirmed twin, giving up after 30 seconds. A twin that is missing or unconfirmed
     * triggers a full repeat of the call.
     */
    protected inner class OutdatedConfirmedStrategy<T, Q : Map<*, DigitalTwinEntry>, R>(
        private val supportedFeatureApi: SupportedFeatureApiDataSourceV3Impl,
        private val mapResult: (AppResult<Q>) -> AppResult<R>,
        private val fetch: (ApiCall<Q>) -> AppResult<Q>?,
        private val request: suspend () -> ApiCall<Q>
    ) : ResultTransformer<T, R> {
        override fun map(raw: T): Flow<AppResult<R>> {
            // The start is taken once, outside the flow, so the 30 second budget covers all
            // retries. It uses wall-clock time rather than the class's timeSource.
            val startMillis = System.currentTimeMillis()
            return supportedFeatureApi.execute(request, { it }, fetch)
                .transformLatest {
                    when (it) {
                        is AppResult.Loading -> {
                            emit(AppResult.Loading<R>())
                        }
                        is AppResult.Empty -> {
                            emit(AppResult.Empty<R>())
                        }
                        is AppResult.Failure -> {
                            emit(AppResult.Failure<R>(it.error, it.throwable))
                        }
                        is AppResult.Success -> {
                            // give up when the states have not all been confirmed in time
                            val timeoutCriteriaMillis = 30_000L // 30 seconds

                            // The check runs only when a Success arrives. For example, a Success
                            // received 30.5 s after map yields a Timeout failure instead of a
                            // retry.
                            if (System.currentTimeMillis() - startMillis > timeoutCriteriaMillis) {
                                emit(
                                    AppResult.Failure<R>(
                                        AppError.Timeout,
                                        Throwable("Timeout for outdated check for DtState is reached")
                                    )
                                )
                            } else {
                                val twins = it.value.values.map { entry -> entry.digitalTwin() }
                                // An empty map has nothing to confirm and goes straight to
                                // mapResult.
                                if (twins.isNotEmpty()) {
                                    twins.forEach { value ->
                                        if (value?.state() != ApiDigitalTwinState.Confirmed) {
                                            val nextAttempt = 1_000L
                                            delay(nextAttempt)
                                            // Thrown after a 1 s pause. It is raised downstream of
                                            // execute's catch, so it reaches retryWhen, which
                                            // resubscribes and runs execute again, starting with a
                                            // new Empty and a new connectivity check. Any other
                                            // exception is not retried and propagates.
                                            throw RetryException()
                                        }
                                    }
                                }

                                val res = mapResult(it)
                                emit(res)
                            }
                        }
                    }
                }
                .retryWhen { throwable, _ ->
                    throwable is RetryException
                }
        }
    }
}
