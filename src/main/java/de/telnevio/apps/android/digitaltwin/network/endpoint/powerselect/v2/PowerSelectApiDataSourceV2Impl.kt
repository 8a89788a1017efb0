/*
 * Reads a component's current power class and its list of power options, and sets a new power
 * class, all through the `execute` pipeline inherited from `DigitalTwinApiDataSource`. The two
 * reads each reduce the service response to one field. The write first reduces the response to a
 * task URL. It then checks that URL against the task-status service and finally re-reads the
 * configuration, so the returned flow ends in `Unit` only after both checks.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.powerselect.v2

import kotlinx.coroutines.flow.Flow

import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource

import app.apierror.Resource

import powerselect.PowerSelectApiService

import app.api7.TaskStatusApiService

import client.ApiClient
import client.ApiConfig

import app.device2.GarvaVoRequestType.ComponentId

class PowerSelectApiDataSourceV2Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    private val powerSelectApiService: PowerSelectApiService,
    private val taskStatusApiService: TaskStatusApiService,
) : DigitalTwinApiDataSource(apiClient, apiConfig) {
    /**
     * The result keeps only `powerClass` from the configuration response, so callers get a bare
     * string.
     */
    fun getPowerSelectConfiguration(componentId: ComponentId): Flow<Resource<String>> =
        execute(
            { powerSelectApiService.getPowerSelectConfiguration(componentId) },
            { result -> result.map { it.powerClass } },
            null,
        )

    /**
     * The `options` list is passed through unchanged, so its order and contents come straight from
     * the service.
     */
    fun getPowerSelectOptions(componentId: ComponentId): Flow<Resource<List<String>>> =
        execute(
            { powerSelectApiService.getPowerSelectOptions(componentId) },
            { result -> result.map { it.options } },
            null,
        )

    /**
     * A null `value` is handed to the service as is. The re-read at the end fetches the
     * configuration again but discards it through `map { }`.
     */
    fun setPowerClass(
        value: String?,
        componentId: ComponentId,
    ): Flow<Resource<Unit>> =
        execute(
            { powerSelectApiService.setPowerClass(componentId, value) },
            { result -> result.map { it.taskUrl } },
            null,
        ).verifyTaskStatus(
            { taskUrl -> taskStatusApiService.getTaskStatus(taskUrl) },
            { result -> result.map { } },
        ).verifyWithSimpleRequest(
            { powerSelectApiService.getPowerSelectConfiguration(componentId) },
            { result -> result.map { } },
        )
}
