package de.telnevio.apps.android.digitaltwin.network.endpoint.time.v2

import client.ApiClient
import client.ApiConfig
import app.device2.GarvaVoRequestType as Component
import componentmapping.toWireName
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import jsonpatch.JsonPatchItem
import kotlinx.coroutines.flow.Flow
import app.apierror.Resource
import app.apierror.mapToUnit
import app.systemtime.SystemTimeApi
import app.systemtime.TimeApiDataSource
import app.task.TaskStatusId
import taskstatusmapping.taskIdOf
import taskstatus2.ApiTaskStatusIdResponse
import app.api7.TaskStatusApiService
import timemapping.toTimeRestrictions
import app.time.model.TimeOptions

internal class TimeApiDataSourceV2Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    private val service: SystemTimeApi,
    private val taskStatusApiService: TaskStatusApiService,
) : DigitalTwinApiDataSource(
    apiClient = apiClient,
    apiConfig = apiConfig,
), TimeApiDataSource {

    override fun getTimeOptions(componentId: Component.Id): Flow<Resource<TimeOptions>> = execute(
        networkCall = { service.fetchSystemTimeOptions("Plant:1", componentId.toWireName()) },
        mapToPostValue = { apiResponse ->
            apiResponse.map { timeOptionsPayload ->
                timeOptionsPayload.toTimeRestrictions()
            }
        },
    )

    fun applyPatch(time: Long, componentId: Component.Id): Flow<Resource<Unit>> {
        // A single JSON Patch replace on "/time" carries the raw Long unchanged, so whatever unit
        // the caller uses goes to the server as is.
        val patchRequest = listOf(JsonPatchItem(ApiJsonPatchOperation.Replace, "/time", time))
        // The update call yields a task id rather than the new time. The chain then checks that
        // task through fetchTaskStatus, and the final value is reduced to Unit, so callers only
        // learn whether the change finished.
        return this
            .execute<ApiTaskStatusIdResponse, TaskStatusId>(
                networkCall = { service.updateSystemTimeProperties("Plant:1", componentId.toWireName(), patchRequest) },
                mapToPostValue = { apiResponse ->
                    apiResponse.map { response -> taskIdOf(response)?.let { TaskStatusId(it) } }
                },
            )
            .verifyTaskStatus(
                taskStatusApiCall = { taskStatusApiService.fetchTaskStatus(it.taskId, "Plant:1") },
                mapToNetworkEndpointNeutralInstance = { it.mapToUnit() },
            )
    }
}
