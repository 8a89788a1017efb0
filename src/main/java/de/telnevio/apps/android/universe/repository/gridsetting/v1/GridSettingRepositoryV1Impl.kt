/*
 * Exposes grid setting data per component id by combining a remote endpoint with a local cache.
 * Status reads go through a factory built from an endpoint fetch, a cache observer and a cache
 * writer, which share one coroutine scope. Writes and confirmations go straight to the endpoint
 * and, only on success, record a set state in the cache for that component. The composite methods
 * chain these flows with flatMapLatest, so each new upstream value cancels the inner flow started
 * for the previous one.
 */
package de.telnevio.apps.android.universe.repository.gridsetting.v1

import app.apierror.Resource
import app.apierror.mapToUnit
import app.gridsetting.GridSettingRepository
import app.gridsettings.model.GridSettingConfigUpdateParams
import app.gridsettings.model.GridSettingOptions
import gridsettings2.GridSettingConfigState
import de.telnevio.apps.android.universe.repository.gridsetting.createRepository
import de.telnevio.apps.android.core.extensions.onEachSuccess as transformOnSuccess
import app.device2.GarvaVoRequestType.ComponentId as ComponentIdConfig
import de.telnevio.apps.android.digitaltwin.network.endpoint.gridsetting.v1.GridSettingApiDataSourceV1Impl as GridSettingApiDataSourceV1
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import de.telnevio.apps.android.universe.cache.UniverseValueState
import de.telnevio.apps.android.universe.repository.gridsetting.GridSettingCacheDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch

/**
 * Repository implementation for version 1 of the grid setting API.
 */
class GridSettingRepositoryV1Impl(
    private val endpoint: GridSettingApiDataSourceV1,
    private val cacheDataSource: GridSettingCacheDataSource,
) : GridSettingRepository {

    /**
     * Used by the factory and by reset(); work launched here runs on Dispatchers.Default, apart
     * from any caller's coroutine.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * The first lambda loads the config from the endpoint, the second observes the cached config
     * for the same component, and updateCacheState stores request results.
     */
    private val factory = createRepository(
        { componentIdConfig: ComponentIdConfig -> endpoint.getGridSettingConfig(componentIdConfig) },
        { componentIdConfig: ComponentIdConfig -> cacheDataSource.observeGridSettingConfig(componentIdConfig) },
        cacheDataSource::updateCacheState,
        scope,
    )

    /**
     * Returns at once and the cache is cleared later on the shared scope, so a read right after
     * this call can still see old data.
     */
    override fun reset() {
        scope.launch {
            cacheDataSource.reset()
        }
    }

    /**
     * Only the cached error is cleared; nothing is loaded or awaited, and the result is always
     * Resource.Empty.
     */
    override suspend fun awaitUpdate(): Resource<GridSettingConfigState> {
        cacheDataSource.clearError()
        return Resource.Empty()
    }

    /**
     * On success the component's cached set state becomes ManualSet; each result is then reduced
     * to a Unit resource.
     */
    fun verifyConfirmationGridSetting(componentIdConfig: ComponentIdConfig): Flow<Resource<Unit>> {
        return endpoint
            .verifyConfirmationGridSetting(componentIdConfig)
            .transformOnSuccess(updateCacheWithSetState(UniverseValueState.SetState.ManualSet, componentIdConfig))
            .map { it.mapToUnit() }
    }

    override fun observeGridSetting(
        componentIdConfig: ComponentIdConfig,
    ): Flow<Resource<GridSettingOptions>> = endpoint.getGridSettingOptions(componentIdConfig)

    /**
     * refreshGridSettingConfig passes true here and updateGridSetting passes false.
     */
    override fun observeGridSettingStatus(
        componentIdConfig: ComponentIdConfig,
        force: Boolean,
    ): Flow<Resource<GridSettingConfigState>> = factory.observeState(componentIdConfig, force)

    fun refreshGridSettingConfig(componentIdConfig: ComponentIdConfig): Flow<Resource<Unit>> {
        // Forces a server load and follows it until it is no longer loading.
        return observeGridSettingStatus(componentIdConfig, true)
            .transformWhile { resource ->
                emit(resource)
                // Returning false after emitting the first non-Loading value ends the flow with
                // that value included, e.g. Loading, Loading, Success yields all three and then
                // completes.
                resource is Resource.Loading
            }
            .map { it.mapToUnit() }
    }

    /**
     * Uses the same success hook as verification, but with the caller's set state instead of
     * ManualSet.
     */
    fun updateGridSettingConfig(
        componentIdConfig: ComponentIdConfig,
        params: GridSettingConfigUpdateParams,
        setState: UniverseValueState.SetState,
    ): Flow<Resource<Unit>> {
        return endpoint
            .updateGridSettingConfig(params, componentIdConfig)
            .transformOnSuccess(updateCacheWithSetState(setState, componentIdConfig))
            .map { it.mapToUnit() }
    }

    /**
     * T is ignored; it only lets one hook fit the success payload of any endpoint flow.
     */
    private fun <T> updateCacheWithSetState(
        setState: UniverseValueState.SetState,
        componentIdConfig: ComponentIdConfig,
    ): suspend (T) -> Unit = {
        cacheDataSource.updateSetState(componentIdConfig, setState)
    }

    override fun verifyConfirmation(componentId: ComponentIdConfig): Flow<Resource<Unit>> = verifyConfirmationGridSetting(componentId)

    /** Reads the device's grid settings again, then its options. */
    override fun refreshGridSetting(componentId: ComponentIdConfig): Flow<Resource<GridSettingOptions>> =
        refreshGridSettingConfig(componentId).flatMapLatest { observeGridSetting(componentId) }

    /** Writes [configParams] to the device; after a success, the settings as the device now holds them. */
    override fun updateGridSetting(
        componentId: ComponentIdConfig,
        configParams: GridSettingConfigUpdateParams,
        setState: UniverseValueState.SetState,
    ): Flow<Resource<GridSettingConfigState>> = updateGridSettingConfig(componentId, configParams, setState).flatMapLatest {
        // Only a success switches to the status flow, without forcing a reload; other results are
        // rebuilt because the payload type changes from Unit to GridSettingConfigState.
        when (it) {
            is Resource.Success -> observeGridSettingStatus(componentId, false)
            is Resource.Error -> flowOf(Resource.Error(it.reason, it.throwable))
            is Resource.Loading -> flowOf(Resource.Loading())
            is Resource.Empty -> flowOf(Resource.Empty())
        }
    }
}
