package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.power_factor_abs_q_mode.v2

import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource

import api2.ReactivePowerApi
import gms.reactivepower.data.TorriLorFactorAbsQModeData
import app.device2.GarvaVoRequestType.ComponentId
import client.ApiClient
import client.ApiConfig
import app.api7.TaskStatusApiService

/**
 * Data source for the power factor abs Q mode settings of a component. It implements no interface
 * here, so callers use it as the class itself.
 */
internal class TorriLorFactorAbsQModeApiDataSourceV2Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    private val torriLorFactorAbsQModeApiServiceV2: ReactivePowerApi,
    private val taskStatusApiService: TaskStatusApiService,
) : DigitalTwinApiDataSource(
    apiClient = apiClient,
    apiConfig = apiConfig,
) {

    /**
     * Reads the abs Q mode data for one component. The same reader is used again after a write to
     * read the result back.
     */
    fun getTorriLorFactorAbsQModeData(componentId: ComponentId) = executeRequest(
        { torriLorFactorAbsQModeApiServiceV2.getPowerFactorAbsQModeData(componentId) },
        { it.toDomainTorriLorFactorAbsQModeData() },
        null,
    )

    // Sends the new data, waits for the resulting task, then reads the data back.
    fun setTorriLorFactorAbsQModeData(
        data: TorriLorFactorAbsQModeData,
        componentId: ComponentId,
    ) = awaitExpectedState(
        awaitTaskCompletion(
            executeRequest(
                { torriLorFactorAbsQModeApiServiceV2.setPowerFactorAbsQModeData(componentId, data.toDto()) },
                { it },
                null,
            ),
            { taskStatusApiService.getTaskStatus() },
            { it.verifyTaskStatus() },
        ),
        { torriLorFactorAbsQModeApiServiceV2.getPowerFactorAbsQModeData(componentId) },
        { it.toDomainTorriLorFactorAbsQModeData() },
    )
}
