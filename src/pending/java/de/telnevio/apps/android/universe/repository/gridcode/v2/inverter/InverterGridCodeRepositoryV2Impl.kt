/*
 * Keeps the inverter's grid code configuration as one cached state flow and sends reads and writes
 * through an API data source and a cache data source. A shared trigger flow carries sync requests:
 * TriggerSync starts a fetch for the current device, and Forward passes an already fetched result
 * on. The latest fetch result is combined with the cache's remote state into one StateFlow.
 * Current-device writes call the API, then enqueue a cache command carrying the returned data.
 * Calls for another device return the API flow directly and touch neither cache nor trigger flow.
 */
package de.telnevio.apps.android.universe.repository.gridcode.v2.inverter

import apidatasource.GridCodeApiDataSourceV2
import de.telnevio.apps.android.core.AppResult
import de.telnevio.apps.android.core.AppResult.Empty
import de.telnevio.apps.android.core.AppResult.Failure
import de.telnevio.apps.android.core.AppResult.Loading
import de.telnevio.apps.android.core.AppResult.Success
import appresult.toUnit
import cachedatasource.GridCodeCacheDataSourceV2
import cachedatasource.enqueue
import app.device2.GarvaVoRequestType.ComponentId as ComponentIdConfig
import de.telnevio.apps.android.universe.cache.UniverseValueState
import de.telnevio.apps.android.universe.repository.SyncRequest
import de.telnevio.apps.android.universe.repository.SyncRequest.Forward
import de.telnevio.apps.android.universe.repository.SyncRequest.TriggerSync
import de.telnevio.apps.android.universe.repository.syncedFlow
import gridcodemodel.GridCodeConfiguration
import gridcodemodel.GridCodeConfigurationMapper
import gridcodemodel.GridCodeGroups
import gridcodemodel.GridCodeList
import gridcodemodel.UniverseValues
import gridcoderepository.InverterGridCodeRepository
import gridcoderepository.RefreshGridConfiguration
import gridcoderepository.SetGridCodeIdCommand
import gridcoderepository.SetGridTypeCommand
import gridcoderepository.SetPhaseAssignmentCommand
import gridcoderepository.StoreGridConfiguration
import remotestate.RemoteState.RemoteData
import remotestate.RemoteState.RemoteLoading
import scopecontext.ScopeContextFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

class InverterGridCodeRepositoryV2Impl(
    private val gridCodeApiDataSourceV2: GridCodeApiDataSourceV2,
    private val gridCodeCacheDataSource: GridCodeCacheDataSourceV2
) : InverterGridCodeRepository {

    /**
     * One scope is shared by the state flow's upstream collection, the polling emit and every
     * syncedFlow call.
     */
    private val scope = CoroutineScope(
        ScopeContextFactory.create()
    )

    /**
     * A default MutableSharedFlow has no replay and no buffer, so a request emitted while nothing
     * collects is dropped, and emit suspends until active collectors take it.
     */
    private val triggerFlow: MutableSharedFlow<SyncRequest<GridCodeConfiguration>> =
        MutableSharedFlow()

    /**
     * onStart emits TriggerSync, so every start of upstream collection fetches afresh. The flow
     * holds Loading(null) until both sources have emitted. Once the remote state is RemoteData,
     * its value replaces the fetched value, but the variant still comes from the fetch result. For
     * example, a Failure fetch with RemoteData(v) becomes Failure carrying v with the fetch's
     * error and throwable.
     */
    private val repositoryState: StateFlow<AppResult<GridCodeGroups>> = gridCodeCacheDataSource.remoteState.combine(
        triggerFlow.onStart { emit(TriggerSync) }.transform { data ->
            // TriggerSync loads the configuration from the API, Forward passes an already fetched result on
            when (data) {
                is TriggerSync -> {
                    // emitAll runs the fetch flow to its end before the transform takes the next
                    // request, so requests are handled one at a time. This is the current-device
                    // path with both syncedFlow flags true.
                    emitAll(
                        getInverterGridConfiguration(
                            ComponentIdConfig.CurrentDevice
                        )
                    )
                }

                is Forward -> emit(data.result)
            }
        }
    ) { remoteState, cache ->
        when (remoteState) {
            is RemoteLoading -> {
                // While the remote state loads, the fetch result's variant is kept and its
                // configuration is mapped with a default UniverseValues. For example,
                // Success(config) becomes Success(map(config, UniverseValues(0))).
                when (cache) {
                    is Success -> Success(
                        GridCodeConfigurationMapper.map(
                            cache.value,
                            createDefaultConfiguration()
                        )
                    )

                    is Empty -> Empty(cache.value?.let {
                        // A null value stays null; the mapper only runs on a present
                        // configuration.
                        GridCodeConfigurationMapper.map(
                            it,
                            createDefaultConfiguration()
                        )
                    })

                    is Loading -> Loading(
                        cache.value?.let {
                            GridCodeConfigurationMapper.map(
                                it,
                                createDefaultConfiguration()
                            )
                        }
                    )

                    is Failure -> Failure(
                        error = cache.error,
                        value = cache.value?.let {
                            GridCodeConfigurationMapper.map(
                                it,
                                createDefaultConfiguration()
                            )
                        },
                        throwable = cache.throwable
                    )
                }

            }

            is RemoteData -> when (cache) {
                is Failure -> Failure(
                    error = cache.error,
                    value = remoteState.value,
                    throwable = cache.throwable
                )

                is Empty -> Empty(remoteState.value)
                is Success -> Success(remoteState.value)
                is Loading -> Loading(remoteState.value)
            }

        }
    }
        .stateIn(scope, gridCodeCacheDataSource.sharingStarted, Loading(null))

    /**
     * A new default instance built with 0 is created on each call and is used only in the loading
     * branch.
     */
    fun createDefaultConfiguration(): UniverseValues = UniverseValues(0)

    /**
     * Every call returns the same shared state flow. With isPolling set, a TriggerSync is emitted
     * in the background, which makes the state flow fetch again if it is being collected.
     */
    override fun observeInverterGridConfigurationState(isPolling: Boolean): StateFlow<AppResult<GridCodeGroups>> {
        if (isPolling) {
            scope.launch {
                triggerFlow.emit(TriggerSync)
            }
        }
        return repositoryState
    }

    /**
     * Passes straight through to the API data source, with no caching and no trigger.
     */
    override fun observeComponentIdConfig(componentIdConfig: ComponentIdConfig): Flow<AppResult<GridCodeList>> {
        return gridCodeApiDataSourceV2.observeComponentIdConfig(componentIdConfig)
    }

    override fun refreshInverterGridConfigurationWithGridCodeSetState(
        setState: UniverseValueState.SetState?
    ): Flow<AppResult<Unit>> {
        val componentIdConfig = ComponentIdConfig.CurrentDevice
        // Always targets the current device. On data, it enqueues a RefreshGridConfiguration that
        // carries the given setState, and it maps the result to Unit. Both syncedFlow flags are
        // false here, unlike in the fetch path.
        return gridCodeApiDataSourceV2.getConfiguration(componentIdConfig)
            .syncedFlow(
                scope,
                isCloseWhenApiFailure = false,
                isForwardApiResult = false,
                triggerFlow
            ) { _, data ->
                val command = RefreshGridConfiguration(repository = this, setState = setState, gridCodeConfiguration = data)
                gridCodeCacheDataSource.enqueue(command)
            }.map { it.toUnit() }
    }

    override fun getInverterGridConfiguration(componentIdConfig: ComponentIdConfig):
        Flow<AppResult<GridCodeConfiguration>> {
        // Only CurrentDevice is wrapped in syncedFlow. OtherDevice gets the raw API flow, so its
        // results never reach the cache.
        return when (componentIdConfig) {
            is ComponentIdConfig.OtherDevice -> {
                gridCodeApiDataSourceV2.getConfiguration(componentIdConfig)
            }

            is ComponentIdConfig.CurrentDevice -> {
                // This path passes true for both isCloseWhenApiFailure and isForwardApiResult, and
                // enqueues StoreGridConfiguration with the fetched data.
                gridCodeApiDataSourceV2.getConfiguration(componentIdConfig)
                    .syncedFlow(
                        scope,
                        isCloseWhenApiFailure = true,
                        isForwardApiResult = true,
                        triggerFlow
                    ) { _, data ->
                        val command = StoreGridConfiguration(repository = this, gridCodeConfiguration = data)
                        gridCodeCacheDataSource.enqueue(command)
                    }
            }
        }
    }

    override fun setInverterGridType(gridTypeId: String?): Flow<AppResult<Unit>> {
        val setState = UniverseValueState.SetState.AutoSet
        // gridTypeId is passed to the API as given, including null. Data that reaches the callback
        // is enqueued as SetGridTypeCommand, and callers see only Unit results.
        return gridCodeApiDataSourceV2.setGridType(gridTypeId)
            .syncedFlow(
                scope,
                isCloseWhenApiFailure = false,
                isForwardApiResult = false,
                triggerFlow
            ) { _, data ->
                gridCodeCacheDataSource.enqueue(
                    SetGridTypeCommand(repository = this, gridCodeConfiguration = data)
                )
            }.map { it.toUnit() }
    }

    override fun setInverterGridCodeId(
        gridCodeId: String,
        setState: UniverseValueState.SetState?
    ): Flow<AppResult<Unit>> {
        // The caller's setState travels inside SetGridCodeIdCommand, so the cache command receives
        // it together with the returned configuration.
        return gridCodeApiDataSourceV2.setGridCodeId(gridCodeId)
            .syncedFlow(
                scope,
                isCloseWhenApiFailure = false,
                isForwardApiResult = false,
                triggerFlow
            ) { _, data ->
                gridCodeCacheDataSource.enqueue(
                    SetGridCodeIdCommand(
                        repository = this,
                        setState = setState,
                        gridCodeConfiguration = data
                    )
                )
            }.map { it.toUnit() }
    }

    override fun setInverterPhaseAssignment(
        phaseAssignmentId: String,
        componentIdConfig: ComponentIdConfig
    ): Flow<AppResult<Unit>> {
        val setState = UniverseValueState.SetState.AutoSet
        // For another device, only the API result is converted to Unit. For the current device,
        // the data is also enqueued as SetPhaseAssignmentCommand on the cache.
        return when (componentIdConfig) {
            is ComponentIdConfig.OtherDevice -> {
                gridCodeApiDataSourceV2.setPhaseAssignment(phaseAssignmentId, componentIdConfig).map {
                    it.toUnit()
                }
            }

            is ComponentIdConfig.CurrentDevice -> {
                gridCodeApiDataSourceV2.setPhaseAssignment(phaseAssignmentId, componentIdConfig)
                    .syncedFlow(
                        scope,
                        isCloseWhenApiFailure = false,
                        isForwardApiResult = false,
                        triggerFlow
                    ) { _, data ->
                        gridCodeCacheDataSource.enqueue(
                            SetPhaseAssignmentCommand(repository = this, gridCodeConfiguration = data)
                        )
                    }.map { it.toUnit() }
            }
        }
    }
}
