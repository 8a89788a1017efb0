/*
 * Reads and updates a component's system time through the digital-twin API, returning each result
 * as a flow of Resource. Reading runs execute with the options request and converts the payload
 * into time restrictions. Writing sends a JSON Patch that replaces "/time", takes the task id from
 * the reply and hands it to verifyTaskStatus, which asks the task status service about that task.
 * Every request uses the plant identifier "Plant:1" and the component's wire name.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.time.v2

import client.ApiClient
import client.ApiConfig
import app.device2.GarvaVoRequestType
import connectionmode.toWireName
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import jsonpatch.JsonPatchItem
import kotlinx.coroutines.flow.Flow
import app.apierror.Resource
import app.apierror.mapToUnit
import app.systemtime.SystemTimeApi
import app.task.TaskStatusId
import taskstatus.taskIdOf
import taskstatus2.ApiTaskStatusIdResponse
import app.api7.TaskStatusApiService
import app.timerestriction.TimeRestrictionMapper.toTimeRestrictions
import apierror.mapDataNotNull
import app.time.model.TimeOptions

internal class TimeApiDataSourceV2Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    private val service: SystemTimeApi,
    private val taskStatusApiService: TaskStatusApiService,
) : DigitalTwinApiDataSource(
    apiClient,
    apiConfig,
) {

    /**
     * The payload is converted with toTimeRestrictions inside mapDataNotNull.
     */
    fun getTimeOptions(componentId: GarvaVoRequestType.ComponentId): Flow<Resource<TimeOptions>> = execute(
        request = { service.fetchSystemTimeOptions("Plant:1", componentId.toWireName()) },
        transform = { apiResponse ->
            apiResponse.mapDataNotNull { timeOptionsPayload ->
                timeOptionsPayload.toTimeRestrictions()
            }
        },
        mapResponse = null,
    )

    fun applyPatch(time: Long, componentId: GarvaVoRequestType.ComponentId): Flow<Resource<Unit>> {
        // The patch has exactly one item, so a time of 1234 becomes a single Replace on "/time"
        // with value 1234.
        val patchRequest = listOf(JsonPatchItem(ApiJsonPatchOperation.Replace, "/time", time))
        // taskIdOf may return null, and only a non-null id is wrapped in TaskStatusId. The status
        // check then looks up that id under "Plant:1", and mapToUnit drops the status details.
        return this
            .execute<ApiTaskStatusIdResponse, TaskStatusId>(
                request = { service.updateSystemTimeProperties("Plant:1", componentId.toWireName(), patchRequest) },
                transform = { apiResponse ->
                    apiResponse.mapDataNotNull { response -> taskIdOf(response)?.let { TaskStatusId(it) } }
                },
                mapResponse = null,
            )
            .verifyTaskStatus(
                statusRequest = { taskStatusApiService.fetchTaskStatus(it.taskId, "Plant:1") },
                transform = { it.mapToUnit() },
            )
    }
}
