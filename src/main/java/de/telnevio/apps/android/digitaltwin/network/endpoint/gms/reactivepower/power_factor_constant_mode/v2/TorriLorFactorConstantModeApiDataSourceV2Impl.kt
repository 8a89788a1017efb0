/*
 * Reads and writes power factor constant mode data for a component through the execute pipeline of
 * DigitalTwinApiDataSource. Unlike the two sibling data sources, each request is a function that
 * takes its service directly, so both services can stay private. The setter turns the update
 * response into a TaskStatusId and then checks that task's status. After that it refetches the
 * properties with refetchTorriLorFactorConstantModeProperties and maps them with
 * mapTorriLorFactorConstantModeDataUpdateResult, which is a different pair from the one the getter
 * uses.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.power_factor_constant_mode.v2

import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource

import app.api.powerfactor.TorriLorFactorConstantModeApi
import app.digitaltwin.powerfactor.TorriLorFactorConstantModeData
import app.apierror.mapToUnit
import app.task.TaskStatusId
import apierror.mapDataNotNull
import taskstatus.taskIdOf
import app.device2.GarvaVoRequestType.ComponentId
import client.ApiClient
import client.ApiConfig
import app.api7.TaskStatusApiService

/**
 * torriLorFactorConstantModeApiServiceV2 serves the read, the update and the refetch.
 * taskStatusApiService is used only by the setter's status check.
 */
class TorriLorFactorConstantModeApiDataSourceV2Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    private val torriLorFactorConstantModeApiServiceV2: TorriLorFactorConstantModeApi,
    private val taskStatusApiService: TaskStatusApiService,
) : DigitalTwinApiDataSource(
    apiClient,
    apiConfig,
) {

    /**
     * The setter's read-back calls its own refetch and mapping functions, so a change to how this
     * plain read is fetched or mapped does not carry over to it.
     */
    fun getTorriLorFactorConstantModeData(componentId: ComponentId) = execute(
        { fetchTorriLorFactorConstantModeProperties(torriLorFactorConstantModeApiServiceV2, componentId) },
        { mapTorriLorFactorConstantModeDataResult(it) },
        null,
    )

    // Sends the new data, waits for the resulting task, then reads the data back.
    fun setTorriLorFactorConstantModeData(
        data: TorriLorFactorConstantModeData,
        componentId: ComponentId,
    ) = execute(
        { updateTorriLorFactorConstantModeData(torriLorFactorConstantModeApiServiceV2, data, componentId) },
        { it.mapDataNotNull { response -> response.taskIdOf()?.let(::TaskStatusId) } },
        null,
    ).verifyTaskStatus(
        { fetchTaskStatus(taskStatusApiService, it) },
        { it.mapToUnit() },
    ).verifyWithSimpleRequest(
        { refetchTorriLorFactorConstantModeProperties(torriLorFactorConstantModeApiServiceV2, componentId) },
        { mapTorriLorFactorConstantModeDataUpdateResult(it) },
    )
}
