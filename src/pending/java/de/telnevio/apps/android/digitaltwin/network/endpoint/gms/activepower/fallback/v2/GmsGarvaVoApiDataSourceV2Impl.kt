package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v2

import client.ApiClient
import client.ApiConfig
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import fallbackservice.GmsActivePowerFallbackApiService
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType
import stream.ResultStream
import app.api7.TaskStatusApiService

/**
 * Implements the read side on top of DigitalTwinApiDataSource, which owns the client and config.
 * The write flow in the interface's companion object depends on this concrete type.
 */
class GmsGarvaVoApiDataSourceV2Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    private val gmsGarvaVoApiServiceV2: GmsActivePowerFallbackApiService,
    private val taskStatusApiService: TaskStatusApiService
) : DigitalTwinApiDataSource(apiClient, apiConfig), GmsGarvaVoApiDataSource {

    /**
     * Returns the stream from execute directly; the result is not verified afterwards.
     */
    override fun getGmsGarvaVoOptions(componentId: ActivePowerFallbackRequestType.ComponentId): ResultStream<*> {
        return execute(
            apiCall = requestGmsGarvaVoOptions(
                this,
                componentId,
            ),
            handleApiResult = handleGmsGarvaVoOptions()
        )
    }

    /**
     * Reads the currently stored fallback data for the given component only. Unlike the write
     * flow, there is no task polling or follow-up check.
     */
    override fun getGmsGarvaVoData(componentId: ActivePowerFallbackRequestType.ComponentId): ResultStream<*> {
        return execute(
            apiCall = requestGmsGarvaVoData(
                this,
                componentId,
            ),
            handleApiResult = handleGmsGarvaVoData()

        )
    }

}
