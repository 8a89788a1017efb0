package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.core.v1

import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource

import La.GmsCoreApiDataSource
import app.flows.PlantGmsCoreApi
import client.ApiClient
import client.ApiConfig
import app.api7.TaskStatusApiService

/**
 * Data source for the core config, built on DigitalTwinApiDataSource so every call goes through
 * its shared executeRequest path.
 */
internal class GmsCoreApiDataSourceV1Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    private val gmsCoreApiServiceV1: PlantGmsCoreApi,
    private val taskStatusApiService: TaskStatusApiService,
) : DigitalTwinApiDataSource(
    apiClient = apiClient,
    apiConfig = apiConfig,
),
    GmsCoreApiDataSource {

    /**
     * Reads the config and maps the transfer object to the domain model. The third argument to
     * executeRequest is always null here.
     */
    override fun getGmsCoreConfig() = executeRequest(
        { gmsCoreApiServiceV1.getGmsCoreConfig() },
        { config -> DtoToDomainMapper.map(config) },
        null,
    )

    /**
     * Reads the options the same way as the config, with the same null third argument.
     */
    override fun getGmsCoreOptions() = executeRequest(
        { gmsCoreApiServiceV1.getGmsCoreOptions() },
        { options -> DtoToDomainMapper.map(options) },
        null,
    )

    // Sends the patches, waits for the resulting task, then reads the config back.
    fun executePatchRequest(
        patches: List<*>,
    ) = awaitExpectedState(
        awaitTaskCompletion(
            executeRequest(
                { gmsCoreApiServiceV1.setGmsCoreConfig(patches) },
                { it },
                null,
            ),
            { taskStatusApiService.getTaskStatus() },
            { it.verifyTaskStatus() },
        ),
        { gmsCoreApiServiceV1.getGmsCoreConfig() },
        { config -> DtoToDomainMapper.map(config) },
    )
}
