package de.telnevio.apps.android.universe.repository

import factory.FetchOptions
import factory.Reducer
import de.telnevio.apps.android.core.AppResult
import remote.RemoteState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

internal class UniverseRepositoryStateFactoryImpl<OutData, RemoteData, CacheData>(
    private val remoteFlowFactory: () -> Flow<AppResult<RemoteData>>,
    cacheData: Flow<RemoteState<CacheData>>,
    private val mapRemote: (RemoteData) -> OutData,
    private val mapCache: (CacheData) -> OutData,
    stateSharing: SharingStarted,
    private val scope: CoroutineScope,
    initialValue: AppResult<OutData>,
) : Reducer<OutData, RemoteData, FetchOptions> {

    /**
     * A shared flow of [SyncRequest] used to trigger various actions
     * in the repository, such as starting a synchronization process
     * or processing result data.
     *
     * This shared flow emits [SyncRequest] instances to signal changes
     * in the repository state, enabling components to respond to specific
     * events like synchronization requests or result notifications.
     */
    private val triggerFlow = MutableSharedFlow<SyncRequest>()

    /**
     * A [StateFlow] of [AppResult] representing the state of the data of type [OutData].
     *
     * This state flow emits [AppResult] instances indicating the different stages of data
     * retrieval or processing: loading, success, empty, or failure. It's designed to be a
     * hot flow that remembers the latest [AppResult] and emits it to new subscribers.
     *
     * The [initialValue] provides an initial [AppResult] state upon the first subscription.
     */
    private val _state: StateFlow<AppResult<OutData>> =
        cacheData
            .combine(
                triggerFlow
                    .onStart { emit(SyncRequest.TriggerSync) }
                    .transform { request ->
                        when (request) {
                            is SyncRequest.TriggerSync -> emitAll(remoteFlowFactory())
                            is SyncRequest.ResultReceived -> emit(request.result)
                        }
                    }
            ) { cacheResult, remoteResult ->
                when (cacheResult) {
                    is RemoteState.RemoteLoading -> when (remoteResult) {
                        is AppResult.Failure -> AppResult.Failure(
                            data = remoteResult.data?.let(mapRemote),
                            error = remoteResult.error,
                            throwable = remoteResult.throwable,
                        )
                        is AppResult.Empty -> AppResult.Empty(
                            data = remoteResult.data?.let(mapRemote),
                        )
                        is AppResult.Loading -> AppResult.Loading(
                            data = remoteResult.data?.let(mapRemote),
                        )
                        is AppResult.Success -> AppResult.Success(
                            data = remoteResult.value.let(mapRemote),
                        )
                    }
                    is RemoteState.RemoteData -> {
                        // While the cache holds data, the cached value is always the payload; the
                        // remote result only picks the state type, and a Failure keeps its error
                        // and throwable on top of the cached data.
                        val cacheMapped = mapCache(cacheResult.value)
                        when (remoteResult) {
                            is AppResult.Failure -> AppResult.Failure(
                                data = cacheMapped,
                                error = remoteResult.error,
                                throwable = remoteResult.throwable,
                            )
                            is AppResult.Empty -> AppResult.Empty(
                                data = cacheMapped,
                            )
                            is AppResult.Loading -> AppResult.Loading(
                                data = cacheMapped,
                            )
                            is AppResult.Success -> AppResult.Success(
                                data = cacheMapped,
                            )
                        }
                    }
                }
            }
            .stateIn(
                scope = scope,
                started = stateSharing,
                initialValue = initialValue,
            )

    override fun observeState(
        triggerSync: Boolean,
    ): StateFlow<AppResult<OutData>> {
        // With triggerSync false, subscribers still get the current value, and the first
        // collection of the combined flow runs one sync through onStart.
        if (triggerSync) {
            // The emit runs in a new coroutine, so the caller gets the state flow at once and the
            // sync starts later; triggerFlow has no replay, so a trigger sent while nothing
            // collects the combined flow is dropped.
            scope.launch {
                // The transform uses emitAll, so this sync must finish before the next request is
                // read; a second trigger waits until the current remote flow completes.
                triggerFlow.emit(SyncRequest.TriggerSync)
            }
        }
        // The same StateFlow is returned on every call, so all callers share one upstream
        // collection whose lifetime is set by stateSharing.
        return _state
    }

    override fun updateFactoryStateWithResult(
        result: AppResult<RemoteData>,
        options: FetchOptions,
        onSuccess: suspend (RemoteData) -> Unit
    ) {
        // Each result is sent from its own coroutine, so two calls made close together are not
        // sure to reach the state in call order.
        scope.launch {
            // Empty is never forwarded, so the state keeps the last remote result it had.
            when (result) {
                is AppResult.Empty -> { /* no-op */ }
                is AppResult.Loading -> {
                    // A Loading result only shows when the options ask for it; otherwise the
                    // earlier state stays visible during the fetch.
                    if (options.emitOnLoading) {
                        triggerFlow.emit(SyncRequest.ResultReceived(result))
                    }
                }
                is AppResult.Failure -> {
                    if (options.emitOnFailure) {
                        triggerFlow.emit(SyncRequest.ResultReceived(result))
                    }
                }
                is AppResult.Success -> {
                    // The state update goes out before onSuccess runs, so subscribers can see the
                    // remote data before onSuccess has finished with it.
                    triggerFlow.emit(SyncRequest.ResultReceived(result))
                    onSuccess(result.value)
                }
            }
        }
    }
}
