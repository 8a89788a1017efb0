/*
 * Serves one data set by combining a shared remote flow with a cache flow. load either watches the
 * mapped cache directly or first runs the shared remote request. In that case it passes the
 * request's final result to resultSink so the cache can update, then switches to watching the
 * cache. The remote flow is shared by all collectors at once. WhileSubscribed(1, 0) stops it 1 ms
 * after the last collector leaves and drops the replayed value at once, so a later collector
 * starts a new request.
 */
package de.telnevio.apps.android.universe.repository.common.factory

import app.apierror.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformWhile
import repository.DataLoader
import app.result.Result2
import app.result.ValueState

/**
 * Repository state handling
 *
 * First the data is loaded from the service.
 * Then the data is forwarded to the cache.
 * Then the cached data is mapped and emitted.
 */
class GenericRepositoryStateFactory<RemoteData, CacheData, OutData>(
    remoteFlowProvider: () -> Flow<Resource<RemoteData>>,
    private val cacheFlowProvider: () -> Flow<ValueState<CacheData>>,
    private val mapper: (CacheData) -> OutData,
    private val resultSink: suspend (Result2<RemoteData>) -> Unit,
    scope: CoroutineScope
) : DataLoader<RemoteData, CacheData, OutData> {

    //Shared remote state, replaying the latest value to new subscribers
    private val state = flowOf(Unit)
        .flatMapLatest { remoteFlowProvider() }
        .shareIn(
            scope = scope,
            started = SharingStarted.WhileSubscribed(1, 0),
            replay = 1
        )

    /**
     * The output passes through distinctUntilChanged, so an equal Resource emitted twice in a row,
     * such as the same cached value, reaches the collector once.
     */
    override fun load(load: Boolean): Flow<Resource<OutData>> = flow {
        // With load true the remote request runs even when the cache already holds a value.
        if (load) {
            emitAll(fetchWithCacheUpdate())
            return@flow
        }
        // Only the first cache value picks the path: Success watches the cache, while NotSet or
        // Error falls back to a remote fetch; the cache provider is then called again for the
        // ongoing observation.
        when (cacheFlowProvider().first()) {
            is ValueState.Success -> emitAll(observeMappedCacheResult(cacheFlowProvider()))
            is ValueState.NotSet, is ValueState.Error -> emitAll(fetchWithCacheUpdate())
        }
    }.distinctUntilChanged()

    /**
     * Takes the shared state up to and including its first non-Loading item: for Loading, Loading,
     * Success(x) all three pass and the remote part ends. Each Loading becomes Loading(null). The
     * final item is first written to the cache by onEach, then replaced by the ongoing mapped
     * cache flow.
     */
    private fun fetchWithCacheUpdate(): Flow<Resource<OutData>> {
        return state
            .transformWhile {
                emit(it)
                it is Resource.Loading
            }
            .onEach { newState -> sendResultToCache(newState) }
            .flatMapLatest { resource ->
                when (resource) {
                    is Resource.Empty, is Resource.Error, is Resource.Success -> observeMappedCacheResult(
                        cacheFlowProvider()
                    )

                    is Resource.Loading -> flowOf(Resource.Loading<OutData>(null))
                }
            }
    }

    // Map to out state
    private fun observeMappedCacheResult(source: Flow<ValueState<CacheData>>): Flow<Resource<OutData>> {
        // NotSet is dropped rather than emitted, so an empty cache yields no item; Error keeps its
        // reason and any stale value.
        return source.mapNotNull {
            when (it) {
                is ValueState.Error -> Resource.Error<CacheData>(it.reason, value = it.value)
                is ValueState.NotSet -> null
                is ValueState.Success -> Resource.Success(it.value)
            }?.mapResource(mapper)
        }
    }

    //Forward remote results to the cache
    private suspend fun sendResultToCache(it: Resource<RemoteData>) {
        // Empty and Loading are not forwarded, so an Empty remote result leaves the cache as it
        // was.
        when (it) {
            is Resource.Empty, is Resource.Loading -> {
                //SKIP
            }

            is Resource.Error -> {
                resultSink.invoke(Result2.Error(it.reason))
            }

            is Resource.Success -> {
                resultSink.invoke(Result2.Success(it.value))
            }
        }
    }
}
