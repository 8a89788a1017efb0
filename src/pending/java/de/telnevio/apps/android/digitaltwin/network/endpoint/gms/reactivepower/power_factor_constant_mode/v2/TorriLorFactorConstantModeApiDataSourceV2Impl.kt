package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.power_factor_constant_mode.v2

import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource

import app.api.powerfactor.TorriLorFactorConstantModeApi
import F9.TorriLorFactorConstantModeData
import app.device2.GarvaVoRequestType.ComponentId
import client.ApiClient
import client.ApiConfig
import app.api7.TaskStatusApiService

/**
 * Data source for the constant power factor mode of a component. Like the abs Q mode source, it
 * implements no interface.
 */
internal class TorriLorFactorConstantModeApiDataSourceV2Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    private val torriLorFactorConstantModeApiServiceV2: TorriLorFactorConstantModeApi,
    private val taskStatusApiService: TaskStatusApiService,
) : DigitalTwinApiDataSource(
    apiClient = apiClient,
    apiConfig = apiConfig,
) {

    /**
     * Reads the constant mode data for one component. The write path calls this same service
     * getter again once its task completes.
     */
    fun getTorriLorFactorConstantModeData(componentId: ComponentId) = executeRequest(
        { torriLorFactorConstantModeApiServiceV2.getPowerFactorConstantModeData(componentId) },
        { it.toDomainTorriLorFactorConstantModeData() },
        null,
    )

    // Sends the new data, waits for the resulting task, then reads the data back.
    fun setTorriLorFactorConstantModeData(
        data: TorriLorFactorConstantModeData,
        componentId: ComponentId,
    ) = awaitExpectedState(
        awaitTaskCompletion(
            executeRequest(
                { torriLorFactorConstantModeApiServiceV2.setPowerFactorConstantModeData(componentId, data.toDto()) },
                { it },
                null,
            ),
            { taskStatusApiService.getTaskStatus() },
            { it.verifyTaskStatus() },
        ),
        { torriLorFactorConstantModeApiServiceV2.getPowerFactorConstantModeData(componentId) },
        { it.toDomainTorriLorFactorConstantModeData() },
    )
}
