/*
 * Keeps a shared state of the energy meter as an AppResult<UniverseValue> by combining the cache's
 * remote state with the results of API syncs. A sync starts when state is first collected and
 * again whenever ObserveMeters pushes a TriggerSync into apiTriggers, and each response is handed
 * to the cache's update. Cached remote data, once present, supplies the value, and the fetch
 * result supplies the status.
 */
package de.telnevio.apps.android.universe.repository.energymeter.v2

import R9.RemoteState
import Y9.CacheUpdate
import app.universe.cache.EnergyMeterCacheDataSource
import ai.SendResultAction
import de.telnevio.apps.android.core.AppResult
import de.telnevio.apps.android.universe.cache.UniverseValueState
import de.telnevio.apps.android.universe.repository.RepositoryFlows
import de.telnevio.apps.android.universe.repository.SyncRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import de.telnevio.apps.android.digitaltwin.entity.energymeter.EnergyMeter
import ra.UniverseValue
import ra.toUniverseValue
import rb.EnergyMeterApiDataSourceV2

class EnergyMeterDelegateV2(
    private val energyMeterApiDataSourceV2: EnergyMeterApiDataSourceV2,
    private val energyMeterCacheDataSource: EnergyMeterCacheDataSource,
    private val scope: CoroutineScope,
) {

    internal inner class ObserveMeters(private val delegate: EnergyMeterDelegateV2) {

        suspend operator fun invoke(scope: CoroutineScope) {
            // apiTriggers has no replay, so a trigger emitted while nothing collects state is
            // dropped rather than queued.
            delegate.apiTriggers.emit(SyncRequest.TriggerSync)
        }
    }

    /**
     * Carries both new sync requests and Completed results, and is also given to syncFlow as its
     * dispatcher.
     */
    private val apiTriggers = MutableSharedFlow<SyncRequest>()

    /**
     * combine emits only after both sides have produced a value, so until then stateIn keeps the
     * initial Loading with a null value; onStart lets the first sync begin without an outside
     * trigger.
     */
    val state: StateFlow<AppResult<UniverseValue>> = combine(
        energyMeterCacheDataSource.remoteState(),
        apiTriggers
            .onStart { emit(SyncRequest.TriggerSync) }
            .transform<SyncRequest, AppResult<EnergyMeter>> { trigger ->
                when (trigger) {
                    is SyncRequest.TriggerSync -> {
                        // transform handles triggers one at a time, so the next request is
                        // processed only after emitAll has finished collecting this sync flow.
                        RepositoryFlows.syncFlow(
                            onLoad = energyMeterApiDataSourceV2.observe(),
                            scope = scope,
                            forceRefresh = true,
                            preloadCached = true,
                            onSyncDispatcher = apiTriggers,
                        ) { _, response ->
                            // Results of a triggered sync are stored without an explicit set state.
                            energyMeterCacheDataSource.update(
                                CacheUpdate(SendResultAction(null, this@EnergyMeterDelegateV2, response, 1)),
                            )
                        }.let { emitAll(it) }
                    }
                    is SyncRequest.Completed -> {
                        // Re-emits the carried result without starting a new fetch.
                        emit(trigger.result)
                    }
                }
            },
    ) { valueState, fetchState ->
        when (valueState) {
            is RemoteState.RemoteData -> {
                // The cached value always wins here. For example, if the cache holds meter A and
                // the fetch fails, the result is Failure carrying A plus the fetch error, so the
                // last known meter stays visible.
                when (fetchState) {
                    is AppResult.Failure -> AppResult.Failure(
                        error = fetchState.error,
                        value = valueState.value,
                        throwable = fetchState.throwable,
                    )
                    is AppResult.Empty -> AppResult.Empty(value = valueState.value)
                    is AppResult.Success -> AppResult.Success(value = valueState.value)
                    is AppResult.Loading -> AppResult.Loading(value = valueState.value)
                }
            }
            is RemoteState.RemoteLoading -> {
                // While the cache is still loading, the fetched EnergyMeter itself is converted
                // with AutoSet. Nullable values stay null, and Success converts its value without
                // a null check.
                when (fetchState) {
                    is AppResult.Failure -> AppResult.Failure(
                        error = fetchState.error,
                        value = fetchState.value?.toUniverseValue(
                            setState = UniverseValueState.SetState.AutoSet,
                        ),
                        throwable = fetchState.throwable,
                    )
                    is AppResult.Empty -> AppResult.Empty(value = fetchState.value?.toUniverseValue(UniverseValueState.SetState.AutoSet))
                    is AppResult.Success -> AppResult.Success(
                        value = fetchState.value.toUniverseValue(
                            setState = UniverseValueState.SetState.AutoSet,
                        ),
                    )
                    is AppResult.Loading -> AppResult.Loading(value = fetchState.value?.toUniverseValue(UniverseValueState.SetState.AutoSet))
                }
            }
        }
    }.stateIn(
        scope = scope,
        started = energyMeterCacheDataSource.sharingStarted(),
        initialValue = AppResult.Loading(value = null),
    )
}
