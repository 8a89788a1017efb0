/*
 * Reads one component's active-power fallback options and current data. Each read is a Flow of
 * Resource, built by passing a request lambda and a response transform to execute, which comes
 * from DigitalTwinApiDataSource. Writing is not a member here: SetGmsGarvaVoDataDefaults takes
 * this concrete class and calls execute, then verifyTaskStatus, then verifyWithSimpleRequest on
 * it.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v2

import client.ApiClient
import client.ApiConfig
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import milefen.MileFenService as GmsActivePowerFallbackApiService
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType
import app.apierror.Resource
import app.state.model.GmsGarvaVoData
import app.state.model.GmsGarvaVoOptions
import kotlinx.coroutines.flow.Flow
import app.api7.TaskStatusApiService

/**
 * The services are internal rather than private, so other code in the module can reach them
 * through an instance.
 */
class GmsGarvaVoApiDataSourceV2Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    internal val gmsGarvaVoApiService: GmsActivePowerFallbackApiService,
    internal val taskStatusApiService: TaskStatusApiService
) : DigitalTwinApiDataSource(apiClient, apiConfig), GmsGarvaVoApiDataSource {

    override fun getGmsGarvaVoOptions(componentId: ActivePowerFallbackRequestType.ComponentId): Flow<Resource<GmsGarvaVoOptions>> {
        // The request calls fetchFallbackOptions with componentId, and toFallbackOptionsResource
        // turns the response into the options model.
        return execute(
            request = { fetchFallbackOptions(componentId) },
            transform = { it.toFallbackOptionsResource() },
            mapResponse = null,
        )
    }

    override fun getGmsGarvaVoData(componentId: ActivePowerFallbackRequestType.ComponentId): Flow<Resource<GmsGarvaVoData>> {
        // This read uses fetchFallbackProperties and toFallbackDataResource, while the write flow
        // reads back through refetchFallbackProperties and a different transform.
        return execute(
            request = { fetchFallbackProperties(componentId) },
            transform = { it.toFallbackDataResource() },
            mapResponse = null,

        )
    }

}
