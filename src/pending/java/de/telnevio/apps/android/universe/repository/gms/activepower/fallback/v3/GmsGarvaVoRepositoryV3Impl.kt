package de.telnevio.apps.android.universe.repository.gms.activepower.fallback.v3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import domain.ActivePowerFallbackRepository
import datasource.GmsActivePowerFallbackCacheDataSource
import app.apierror.mapToUnit
import cache.CacheRequestState
import app.state.model.ModeState
import de.telnevio.apps.android.core.extensions.onSuccess
import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v3.GmsGarvaVoApiDataSourceImpl
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.device2.GarvaVoRequestType.ComponentId as ComponentIdConfig
import repository.AppDefaultDataState

class GmsGarvaVoRepositoryV3Impl(
    private val endpoint: GmsGarvaVoApiDataSourceImpl,
    private val gmsGarvaVoCacheDataSource: GmsActivePowerFallbackCacheDataSource
) : ActivePowerFallbackRepository {
    /**
     * One scope for the life of the repository, shared by both state factories and by reset;
     * nothing here cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Data and options each have their own endpoint, cache flow and cache writer, so refreshing
     * one never touches the other's cache.
     */
    private val dataStateFactory = AppDefaultDataState(
        endpointProvider = endpoint::getGmsGarvaVoData,
        cacheFlowProvider = { gmsGarvaVoCacheDataSource.observeGmsGarvaVoData() },
        cacheUpdateReceiver = gmsGarvaVoCacheDataSource::updateCacheState,
        scope = scope
    )

    private val optionsStateFactory = AppDefaultDataState(
        endpointProvider = endpoint::getGmsGarvaVoOptions,
        cacheFlowProvider = { gmsGarvaVoCacheDataSource.observeGmsGarvaVoOptions() },
        cacheUpdateReceiver = gmsGarvaVoCacheDataSource::updateOptionsCacheState,
        scope = scope
    )

    /**
     * Returns Unit and does not wait: the cache reset runs later on the class scope, so a read
     * made right after this call may still see old cache state.
     */
    override fun reset() = scope.launch { gmsGarvaVoCacheDataSource.reset() }.let {}

    /**
     * Both device kinds send the same request and return its result mapped to Unit, so the caller
     * never gets the response data.
     */
    override fun setGmsGarvaVoData(
        activePowerRequestData: ModeState,
        componentId: ComponentIdConfig
    ) = when (componentId) {
        // Only this device's result is written back to the cache
        is ComponentIdConfig.CurrentDevice -> endpoint
            .setGmsGarvaVoData(activePowerRequestData, componentId)
            .onSuccess { gmsGarvaVoCacheDataSource.updateCacheState(CacheRequestState.SuccessResult(it)) }
            .map { it.mapToUnit() }

        is ComponentIdConfig.OtherDevice -> endpoint
            .setGmsGarvaVoData(activePowerRequestData, componentId)
            .map { it.mapToUnit() }
    }

    override fun observeOptions(forceRefresh: Boolean) = optionsStateFactory.load(forceRefresh)

    override fun observeData(forceRefresh: Boolean) = dataStateFactory.load(forceRefresh)
}
