/*
 * Reads one component's fallback options and data with the same execute-based shape as V2. The
 * requests come from step helpers that take this instance as an argument, and each response has
 * its own map function. The v3 SetGmsGarvaVoDataDefaults drives writes through
 * setGmsGarvaVoDataStep1, Step3 and Step5 with this class in the same three-stage order.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v3

import client.ApiClient
import client.ApiConfig
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import app.api.activepower.GarvaVoApi
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType
import app.apierror.Resource
import app.state.model.GmsGarvaVoData
import app.state.model.GmsGarvaVoOptions
import kotlinx.coroutines.flow.Flow
import app.api7.TaskStatusApiService

/**
 * Unlike V2, the fallback service here is an GarvaVoApi. The task status service and
 * the DigitalTwinApiDataSource base are the same as in V2.
 */
class GmsGarvaVoApiDataSourceV3Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    internal val gmsGarvaVoApiService: GarvaVoApi,
    internal val taskStatusApiService: TaskStatusApiService
) : DigitalTwinApiDataSource(apiClient, apiConfig), GmsGarvaVoApiDataSource {

    override fun getGmsGarvaVoOptions(componentId: ActivePowerFallbackRequestType.ComponentId): Flow<Resource<GmsGarvaVoOptions>> {
        // getGmsGarvaVoOptionsStep1 builds the request from this and componentId, and
        // mapGmsGarvaVoOptionsResponse builds the options model. mapResponse stays null here as in
        // every execute call shown.
        return execute(
            request = { getGmsGarvaVoOptionsStep1(this, componentId) },
            transform = { it.mapGmsGarvaVoOptionsResponse() },
            mapResponse = null,
        )
    }

    override fun getGmsGarvaVoData(componentId: ActivePowerFallbackRequestType.ComponentId): Flow<Resource<GmsGarvaVoData>> {
        // This mirrors the options read with getGmsGarvaVoDataStep1 and mapGmsGarvaVoDataResponse,
        // while the write flow reads back with setGmsGarvaVoDataStep5 and
        // mapSetGmsGarvaVoDataResponse instead.
        return execute(
            request = { getGmsGarvaVoDataStep1(this, componentId) },
            transform = { it.mapGmsGarvaVoDataResponse() },
            mapResponse = null,

        )
    }

}
