/*
 * Serves active-power fallback data and options for the current device by pairing a remote
 * endpoint with a two-slot state cache. Each state factory gets a remote query, one cache slot's
 * flow, and that slot's update method as subscriber. Writes go through the endpoint, and only the
 * current device's result feeds the first slot.
 */
package de.telnevio.apps.android.universe.repository.gms.activepower.fallback.v3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import fallback.ActivePowerFallbackRepository
import statecontroller.StateController
import app.apierror.mapToUnit
import app.result.Result2
import app.result.ValueState
import app.state.model.GmsGarvaVoData
import app.state.model.GmsGarvaVoOptions
import kotlinx.coroutines.flow.Flow
import app.state.model.ModeState
import de.telnevio.apps.android.core.extensions.onSuccess
import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v3.GmsGarvaVoApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v3.GmsGarvaVoApiDataSourceV3Impl as GmsGarvaVoApiDataSourceImpl
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.device2.GarvaVoRequestType.ComponentId as ComponentIdConfig
import de.telnevio.apps.android.universe.repository.common.factory.createDefault as AppDefaultDataState

class GmsGarvaVoRepositoryV3Impl(
    private val endpoint: GmsGarvaVoApiDataSourceImpl,
    private val gmsGarvaVoCacheDataSource: StateController
) : ActivePowerFallbackRepository {
    /**
     * Shared by both factories and by reset.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * The first slot holds data and the second holds options. These casts are unchecked under type
     * erasure, so a mismatched slot type fails only when a value is read.
     */
    @Suppress("UNCHECKED_CAST")
    private val dataStateFactory = AppDefaultDataState(
        remoteQuery = { endpoint.getGmsGarvaVoData(ComponentIdConfig.CurrentDevice) },
        cacheQuery = { gmsGarvaVoCacheDataSource.firstState as Flow<ValueState<GmsGarvaVoData>> },
        stateFlowSubscriber = gmsGarvaVoCacheDataSource::updateFirst,
        coroutineScope = scope
    )

    @Suppress("UNCHECKED_CAST")
    private val optionsStateFactory = AppDefaultDataState(
        remoteQuery = { endpoint.getGmsGarvaVoOptions(ComponentIdConfig.CurrentDevice) },
        cacheQuery = { gmsGarvaVoCacheDataSource.secondState as Flow<ValueState<GmsGarvaVoOptions>> },
        stateFlowSubscriber = gmsGarvaVoCacheDataSource::updateSecond,
        coroutineScope = scope
    )

    /**
     * The reset is launched on the scope and let drops the Job, so this returns Unit before the
     * cache is cleared.
     */
    override fun reset() = scope.launch { gmsGarvaVoCacheDataSource.reset() }.let {}

    /**
     * Both branches map the endpoint's result to Unit, so callers only learn success or failure.
     */
    override fun setGmsGarvaVoData(
        activePowerRequestData: ModeState,
        componentId: ComponentIdConfig
    ) = when (componentId) {
        // Only this device's result is written back to the cache
        is ComponentIdConfig.CurrentDevice -> GmsGarvaVoApiDataSource.SetGmsGarvaVoDataDefaults
            .setGmsGarvaVoData(endpoint, activePowerRequestData, componentId)
            .onSuccess { gmsGarvaVoCacheDataSource.updateFirst(Result2.Success(it)) }
            .map { it.mapToUnit() }

        is ComponentIdConfig.OtherDevice -> GmsGarvaVoApiDataSource.SetGmsGarvaVoDataDefaults
            .setGmsGarvaVoData(endpoint, activePowerRequestData, componentId)
            .map { it.mapToUnit() }
    }

    /**
     * forceRefresh is passed straight to the factory's load.
     */
    override fun observeOptions(forceRefresh: Boolean) = optionsStateFactory.load(forceRefresh)

    override fun observeData(forceRefresh: Boolean) = dataStateFactory.load(forceRefresh)
}
