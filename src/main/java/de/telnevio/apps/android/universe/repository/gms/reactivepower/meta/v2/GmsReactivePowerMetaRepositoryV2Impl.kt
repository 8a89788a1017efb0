/*
 * Serves the reactive power meta data and its options for the current device, each through a
 * factory that pairs an endpoint query with a cache flow held in one StateController. Data lives
 * in the controller's first slot and options in its second, and the factories write through
 * updateFirst and updateSecond. Setting a feed-in mode also goes through the endpoint and stores
 * its response in the first slot.
 */
package de.telnevio.apps.android.universe.repository.gms.reactivepower.meta.v2

import app.apierror.Resource
import app.apierror.mapToUnit
import de.telnevio.apps.android.core.extensions.onSuccess
import app.device2.GarvaVoRequestType.ComponentId as ComponentIdConfig
import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.meta.v2.GmsReactivePowerMetaApiDataSourceV2Impl
import app.result.Result2
import app.result.ValueState
import torrilor.GmsReactivePowerMetaData
import torrilor.GmsReactivePowerMetaOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import reactivepower.mode.ReactivePowerMode
import statecontroller.StateController
import de.telnevio.apps.android.universe.repository.common.factory.createDefault
import store.DeviceListStore

class GmsReactivePowerMetaRepositoryV2Impl(
    private val endpoint: GmsReactivePowerMetaApiDataSourceV2Impl,
    private val gmsReactivePowerCacheDataSource: StateController,
) : DeviceListStore {

    /**
     * Shared by both factories and by reset, so all of their launched work runs on the IO
     * dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * The unchecked cast holds only while every writer of the first slot, including
     * setGmsReactivePowerFeedInMode, stores GmsReactivePowerMetaData.
     */
    @Suppress("UNCHECKED_CAST")
    private val dataStateFactory = createDefault(
        remoteQuery = {
            endpoint.getGmsReactivePowerMetaData(componentId = ComponentIdConfig.CurrentDevice)
        },
        cacheQuery = { gmsReactivePowerCacheDataSource.firstState as Flow<ValueState<GmsReactivePowerMetaData>> },
        stateFlowSubscriber = { gmsReactivePowerCacheDataSource.updateFirst(it) },
        coroutineScope = scope,
    )

    /**
     * Same pattern as dataStateFactory, but on the controller's second slot, which must hold only
     * GmsReactivePowerMetaOptions for the cast to hold.
     */
    @Suppress("UNCHECKED_CAST")
    private val optionsStateFactory = createDefault(
        remoteQuery = {
            endpoint.getGmsReactivePowerMetaOptions(componentId = ComponentIdConfig.CurrentDevice)
        },
        cacheQuery = { gmsReactivePowerCacheDataSource.secondState as Flow<ValueState<GmsReactivePowerMetaOptions>> },
        stateFlowSubscriber = { gmsReactivePowerCacheDataSource.updateSecond(it) },
        coroutineScope = scope,
    )

    override fun reset() {
        // The reset runs in a coroutine launched on the IO scope, so it may not have finished when
        // this call returns.
        scope.launch { gmsReactivePowerCacheDataSource.reset() }
    }

    override fun getOptionsState(forceRefresh: Boolean): Flow<Resource<GmsReactivePowerMetaOptions>> {
        return optionsStateFactory.load(forceRefresh)
    }

    override fun getDataState(forceRefresh: Boolean): Flow<Resource<GmsReactivePowerMetaData>> {
        return dataStateFactory.load(forceRefresh)
    }

    override fun setGmsReactivePowerFeedInMode(mode: ReactivePowerMode.ModeOption): Flow<Resource<Unit>> {
        return endpoint.setGmsReactivePowerFeedInMode(
            mode = mode,
            componentId = ComponentIdConfig.CurrentDevice,
        ).onSuccess {
            // Keeps the first cache slot in step with the mode just set, without a separate data
            // request.
            gmsReactivePowerCacheDataSource.updateFirst(Result2.Success(it))
        }.map { it.mapToUnit() }
    }
}
