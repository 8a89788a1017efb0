package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.meta.v2

import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource

import Pa.GmsReactivePowerMetaApi
import api.reactivepower.ReactivePowerMetaService
import reactivepower.mode.ReactivePowerMode.ModeOption
import app.device2.GarvaVoRequestType.ComponentId
import client.ApiClient
import client.ApiConfig
import app.api7.TaskStatusApiService

/**
 * Data source for reactive power meta data. Every request is scoped to one ComponentId, and writes
 * wait for a task to finish.
 */
internal class GmsReactivePowerMetaApiDataSourceV2Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    private val gmsReactivePowerMetaApiServiceV2: ReactivePowerMetaService,
    private val taskStatusApiService: TaskStatusApiService,
) : DigitalTwinApiDataSource(
    apiClient = apiClient,
    apiConfig = apiConfig,
),
    GmsReactivePowerMetaApi {

    override fun getGmsReactivePowerMetaData(componentId: ComponentId) = executeRequest(
        { gmsReactivePowerMetaApiServiceV2.getMetaData(componentId) },
        { data -> data.toDomain() },
        null,
    )

    /**
     * Reads the selectable meta options for one component, built the same way as the meta data
     * read.
     */
    override fun getGmsReactivePowerMetaOptions(componentId: ComponentId) = executeRequest(
        { gmsReactivePowerMetaApiServiceV2.getMetaOptions(componentId) },
        { data -> data.toDomain() },
        null,
    )

    // Sends the new mode, waits for the resulting task, then reads the meta data back.
    fun setGmsReactivePowerFeedInMode(
        mode: ModeOption,
        componentId: ComponentId,
    ) = awaitExpectedState(
        awaitTaskCompletion(
            executeRequest(
                { gmsReactivePowerMetaApiServiceV2.setFeedInModeDto(componentId, mode.toDto()) },
                { it },
                null,
            ),
            { taskStatusApiService.getTaskStatus() },
            { it.verifyTaskStatus() },
        ),
        { gmsReactivePowerMetaApiServiceV2.getMetaData(componentId) },
        { data -> data.toDomain() },
    )
}
