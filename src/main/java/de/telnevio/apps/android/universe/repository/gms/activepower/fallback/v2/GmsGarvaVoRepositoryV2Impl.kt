/*
 * Gives cached and remote access to GmsGarvaVoData and GmsGarvaVoOptions for the current device,
 * backed by one StateController with two slots. The first slot holds data and the second holds
 * options, each fed by a factory that pairs a remote query with a cache query on a shared scope.
 * Writes for the current device also store the data they return in the first slot; writes for
 * other devices only go to the API.
 */
package de.telnevio.apps.android.universe.repository.gms.activepower.fallback.v2

import kotlinx.coroutines.Dispatchers
import app.apierror.Resource
import app.apierror.mapToUnit
import app.result.Result2
import app.result.ValueState
import statecontroller.StateController
import de.telnevio.apps.android.core.extensions.onSuccess as onEachSuccess
import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v2.GmsGarvaVoApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v2.GmsGarvaVoApiDataSourceV2Impl as GmsGarvaVoApiDataSourceImpl
import eldetor.EldeTorRepository as GmsActivePowerFallbackRepositoryV2
import app.device2.GarvaVoRequestType.ComponentId as ComponentIdConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.state.model.GmsGarvaVoData
import app.state.model.GmsGarvaVoOptions
import app.state.model.ModeState
import de.telnevio.apps.android.universe.repository.common.factory.createDefault

/**
 * Both factories query only ComponentIdConfig.CurrentDevice, so the cache never holds another
 * device's values.
 */
class GmsGarvaVoRepositoryV2Impl(
    private val apiDataSource: GmsGarvaVoApiDataSourceImpl,
    private val gmsGarvaVoCacheDataSource: StateController,
) : GmsActivePowerFallbackRepositoryV2 {

    /**
     * The Default-dispatcher scope is shared by both factories and by clear.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * The unchecked cast assumes the first slot only ever holds GmsGarvaVoData; a wrong element
     * type would fail later, when a collector uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    private val dataStateFactory = createDefault(
        remoteQuery = {
            apiDataSource.getGmsGarvaVoData(
                componentId = ComponentIdConfig.CurrentDevice
            )
        },
        cacheQuery = { gmsGarvaVoCacheDataSource.firstState as Flow<ValueState<GmsGarvaVoData>> },
        stateFlowSubscriber = { gmsGarvaVoCacheDataSource.updateFirst(it) },
        coroutineScope = scope
    )

    /**
     * Same pattern as dataStateFactory, but reading and writing the second slot, which holds
     * GmsGarvaVoOptions.
     */
    @Suppress("UNCHECKED_CAST")
    private val optionsStateFactory = createDefault(
        remoteQuery = {
            apiDataSource.getGmsGarvaVoOptions(
                componentId = ComponentIdConfig.CurrentDevice
            )
        },
        cacheQuery = { gmsGarvaVoCacheDataSource.secondState as Flow<ValueState<GmsGarvaVoOptions>> },
        stateFlowSubscriber = { gmsGarvaVoCacheDataSource.updateSecond(it) },
        coroutineScope = scope
    )

    override fun clear() {
        // The reset runs in a launched coroutine, so clear returns before the cache is emptied.
        scope.launch {
            gmsGarvaVoCacheDataSource.reset()
        }
    }

    override fun requestUpdate(
        activePowerRequestData: ModeState,
        componentId: ComponentIdConfig,
    ): Flow<Resource<Unit>> =
        when (componentId) {
            is ComponentIdConfig.CurrentDevice -> {
                // Only current-device writes refresh the first slot, because that slot mirrors the
                // CurrentDevice query.
                GmsGarvaVoApiDataSource.SetGmsGarvaVoDataDefaults
                    .setGmsGarvaVoData(apiDataSource, activePowerRequestData, componentId)
                    .onEachSuccess {
                        // The value returned by the write is wrapped as Result2.Success, so later
                        // readers get it without another fetch.
                        gmsGarvaVoCacheDataSource.updateFirst(Result2.Success(it))
                    }
                    .map { it.mapToUnit() }
            }
            is ComponentIdConfig.OtherDevice -> {
                // Another device's result is mapped to Unit and kept out of the cache.
                GmsGarvaVoApiDataSource.SetGmsGarvaVoDataDefaults
                    .setGmsGarvaVoData(apiDataSource, activePowerRequestData, componentId)
                    .map { it.mapToUnit() }
            }
        }

    override fun fetchFirst(forceRefresh: Boolean): Flow<Resource<GmsGarvaVoOptions>> =
        optionsStateFactory.load(forceRefresh)

    override fun fetchSecond(forceRefresh: Boolean): Flow<Resource<GmsGarvaVoData>> =
        dataStateFactory.load(forceRefresh)
}
