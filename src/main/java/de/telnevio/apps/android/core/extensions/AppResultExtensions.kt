package de.telnevio.apps.android.core.extensions

import app.apierror.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

/**
 * Executes the [action] if the [Resource] is an instance of the [Resource.Success] subclass.
 */
fun <T> Flow<Resource<T>>.onEachSuccess(
    action: suspend (value: T) -> Unit
): Flow<Resource<T>> =
    onEach {
        // Every item is passed downstream unchanged; only Success values trigger the action.
        if (it is Resource.Success) {
            @Suppress("UNCHECKED_CAST") action.invoke(it.value as T)
        }
    }

/**
 * Non-success states are rebuilt as Resource<R> so the chain type-checks. An Error keeps its
 * reason and throwable, and transform runs only for Success.
 */
suspend fun <T, R> Resource<T>.flatMapSuccess(
    transform: suspend (value: Resource.Success<T>) -> Resource<R>
): Resource<R> =
    when (this) {
        is Resource.Success -> transform.invoke(this)
        is Resource.Loading -> Resource.Loading()
        is Resource.Empty -> Resource.Empty()
        is Resource.Error -> Resource.Error(reason = this.reason, throwable = this.throwable)
    }

/**
 * Non-success states become a single-item flow of the same state retyped to R.
 */
suspend fun <T, R> Resource<T>.flatMapSuccessToFlow(
    transform: suspend (value: Resource.Success<T>) -> Flow<Resource<R>>
): Flow<Resource<R>> =
    when (this) {
        is Resource.Success -> transform.invoke(this)
        is Resource.Loading -> flowOf(Resource.Loading<R>())
        is Resource.Empty -> flowOf(Resource.Empty<R>())
        is Resource.Error -> flowOf(
            Resource.Error<R>(
                reason = this.reason,
                throwable = this.throwable
            )
        )
    }

/**
 * Maps a Success through [transform]; the other states are passed on retyped to R, as in
 * [flatMapSuccess].
 */
suspend fun <T, R> Resource<T>.mapSuccess(
    transform: suspend (value: Resource.Success<T>) -> Resource<R>
): Resource<R> = flatMapSuccess(transform)

/**
 * Runs [action] for each Success and passes every item on unchanged.
 */
fun <T> Flow<Resource<T>>.runOnSuccess(
    action: suspend (value: Resource.Success<T>) -> Unit
): Flow<Resource<T>> =
    onEach {
        if (it is Resource.Success) {
            action.invoke(it)
        }
    }

/**
 * A Success continues with the flow of [block]; any other state is passed on as a one-item flow.
 */
fun <T> Resource<T>.whenSuccess(
    block: (value: Resource.Success<T>) -> Flow<Resource<T>>
): Flow<Resource<T>> =
    when (this) {
        is Resource.Success -> block.invoke(this)
        else -> flowOf(this)
    }

/**
 * Maps a Success through [transform]; the other states are passed on retyped to R (without their
 * value), as [mapSuccess] does without suspending.
 */
fun <T, R> Resource<T>.mapResult(transform: (value: Resource.Success<T>) -> Resource<R>): Resource<R> =
    when (this) {
        is Resource.Success -> transform(this)
        is Resource.Loading -> Resource.Loading()
        is Resource.Empty -> Resource.Empty()
        is Resource.Error -> Resource.Error(reason = reason, throwable = throwable)
    }

/** The value of a Success, else null. */
fun <T> Resource<T>.getOrNull(): T? = (this as? Resource.Success<T>)?.value

/**
 * Passes every item of [flow] on; a Success also goes through [onSuccess] (a follow-up such as
 * leaving the screen once the device took a value), whose items take its place.
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
fun <T> onResult(flow: Flow<Resource<T>>, onSuccess: (Flow<Resource<T>>) -> Flow<Resource<T>>): Flow<Resource<T>> =
    flow.flatMapConcat { if (it is Resource.Success) onSuccess(flowOf(it)) else flowOf(it) }
