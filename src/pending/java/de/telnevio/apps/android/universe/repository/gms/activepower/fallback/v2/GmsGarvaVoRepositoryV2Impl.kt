package de.telnevio.apps.android.universe.repository.gms.activepower.fallback.v2

import kotlinx.coroutines.Dispatchers as F0_2
import app.apierror.Resource
import app.apierror.mapToUnit
import cache.CacheRequestState
import datasource.GmsActivePowerFallbackCacheDataSource
import de.telnevio.apps.android.core.extensions.onEachSuccess
import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v2.GmsGarvaVoApiDataSourceImpl
import domain.GmsActivePowerFallbackRepositoryV2
import app.device2.GarvaVoRequestType.ComponentId as ComponentIdConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.state.model.GmsGarvaVoData
import app.state.model.GmsGarvaVoOptions
import app.state.model.ModeState
import repository.createDefault

class GmsGarvaVoRepositoryV2Impl(
    private val apiDataSource: GmsGarvaVoApiDataSourceImpl,
    private val gmsGarvaVoCacheDataSource: GmsActivePowerFallbackCacheDataSource,
) : GmsActivePowerFallbackRepositoryV2 {

    /**
     * This scope is never cancelled, so it lives as long as the repository.
     */
    private val scope = CoroutineScope(F0_2.Default)

    /**
     * Network results are written to the cache and the cache is observed, so callers get cached
     * data first and a refresh updates the same flow.
     */
    private val dataStateFactory = createDefault(
        fetchFromNetwork = {
            apiDataSource.getGmsGarvaVoData(
                componentId = ComponentIdConfig.CurrentDevice
            )
        },
        fetchFromDb = { gmsGarvaVoCacheDataSource.observeGmsGarvaVoData() },
        cacheFetchedResult = { gmsGarvaVoCacheDataSource.updateCacheState(it) },
        scope = scope
    )

    /**
     * Options follow the same network, cache and observe cycle as the data, but they have their
     * own cache state, so each can refresh or fail separately.
     */
    private val optionsStateFactory = createDefault(
        fetchFromNetwork = {
            apiDataSource.getGmsGarvaVoOptions(
                componentId = ComponentIdConfig.CurrentDevice
            )
        },
        fetchFromDb = { gmsGarvaVoCacheDataSource.observeGmsGarvaVoOptions() },
        cacheFetchedResult = { gmsGarvaVoCacheDataSource.updateOptionsCacheState(it) },
        scope = scope
    )

    override fun reset() {
        // Clearing runs asynchronously on the repository scope, so reset returns before the cache
        // is empty, and a read issued right after may still see old data.
        scope.launch {
            gmsGarvaVoCacheDataSource.clear()
        }
    }

    override fun setGmsGarvaVoData(
        activePowerRequestData: ModeState,
        componentId: ComponentIdConfig,
    ): Flow<Resource<Unit>> =
        when (componentId) {
            is ComponentIdConfig.CurrentDevice -> {
                // Only the default grid-setting component is mirrored into the cache on success,
                // so later cached reads reflect the value just written.
                apiDataSource
                    .setGmsGarvaVoData(activePowerRequestData, componentId)
                    .onEachSuccess {
                        gmsGarvaVoCacheDataSource.updateCacheState(CacheRequestState.SuccessResult(it))
                    }
                    .map { it.mapToUnit() }
            }
            is ComponentIdConfig.OtherDevice -> {
                // Custom components are written without touching the cache, because the cached
                // data and options are always loaded for AfciGridSettingKey.
                apiDataSource
                    .setGmsGarvaVoData(activePowerRequestData, componentId)
                    .map { it.mapToUnit() }
            }
        }

    override fun getGmsGarvaVoOptions(forceRefresh: Boolean): Flow<Resource<GmsGarvaVoOptions>> =
        optionsStateFactory.load(forceRefresh)

    override fun getGmsGarvaVoData(forceRefresh: Boolean): Flow<Resource<GmsGarvaVoData>> =
        dataStateFactory.load(forceRefresh)
}
