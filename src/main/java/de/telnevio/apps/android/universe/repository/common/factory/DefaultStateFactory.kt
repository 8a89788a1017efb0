package de.telnevio.apps.android.universe.repository.common.factory

import app.apierror.Resource
import app.result.Result2
import app.result.ValueState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * A [GenericRepositoryStateFactory] that hands the cached value on as it is: the remote query's
 * results go to [stateFlowSubscriber] (the cache), observers read [cacheQuery].
 */
fun <T> createDefault(
    remoteQuery: () -> Flow<Resource<T>>,
    cacheQuery: () -> Flow<ValueState<T>>,
    stateFlowSubscriber: suspend (Result2<T>) -> Unit,
    coroutineScope: CoroutineScope,
): GenericRepositoryStateFactory<T, T, T> =
    GenericRepositoryStateFactory(remoteQuery, cacheQuery, { it }, stateFlowSubscriber, coroutineScope)

/** The same state with its value mapped; a state without value stays without. */
fun <T, R> Resource<T>.mapResource(mapper: (T) -> R): Resource<R> = when (this) {
    is Resource.Success -> Resource.Success(value?.let(mapper))
    is Resource.Loading -> Resource.Loading(value?.let(mapper))
    is Resource.Empty -> Resource.Empty(value?.let(mapper))
    is Resource.Error -> Resource.Error(reason, throwable, value?.let(mapper))
}
