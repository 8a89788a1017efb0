/*
 * Sends a JSON Patch that replaces a component's installer password, then follows the task the
 * server returns. The patch call runs through execute, which turns the response into a
 * TaskStatusId. That id is then passed to verifyTaskStatus, which looks the task up through the
 * task status service under the same plant id.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.sd2pserver.v1

import app.apierror.Resource
import app.apierror.mapToUnit
import app.dt.api.PropertiesApi
import app.task.TaskStatusId
import connectionmode.toWireName
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import jsonpatch.JsonPatchItem
import kotlinx.coroutines.flow.Flow
import client.ApiClient
import client.ApiConfig
import app.api7.TaskStatusApiService
import taskstatus.taskIdOf
import taskstatus2.ApiTaskStatusIdResponse
import app.device2.GarvaVoRequestType.ComponentId

class Sd2pServerApiDataSourceV1Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    private val sd2pServerApiServiceV1: PropertiesApi,
    private val taskStatusApiService: TaskStatusApiService

) : DigitalTwinApiDataSource(apiClient, apiConfig) {

    fun setSd2pPassword(password: String, componentId: ComponentId): Flow<Resource<Unit>> {
        // The plant id is fixed, and the patch and the status lookup must use the same value.
        val plantId = "Plant:1"
        // A single Replace operation on the installer password path, with the password sent as
        // given.
        val jsonPatchItems = listOf(
            JsonPatchItem(
                ApiJsonPatchOperation.Replace,
                "/userLevels/installer/password",
                password
            )
        )

        // Each Resource state keeps the task id when the response has one; a Success without a
        // task id becomes an Error with IllegalStateException, so later steps never get a Success
        // that lacks an id.
        val actionResponse = execute(
            {
                sd2pServerApiServiceV1.getComponentProperties(
                    plantId,
                    componentId.toWireName(),
                    jsonPatchItems
                )
            }, { value: Resource<ApiTaskStatusIdResponse> ->
                when (value) {
                    is Resource.Empty -> Resource.Empty(value.value?.taskIdOf()?.let { TaskStatusId(it) })
                    is Resource.Error -> Resource.Error(
                        value.reason,
                        value.throwable,
                        value.value?.taskIdOf()?.let { TaskStatusId(it) }
                    )

                    is Resource.Loading -> Resource.Loading(value.value?.taskIdOf()?.let { TaskStatusId(it) })
                    is Resource.Success -> value.value.taskIdOf()?.let { TaskStatusId(it) }?.let { taskId ->
                        Resource.Success(
                            taskId
                        )
                    } ?: Resource.Error(throwable = IllegalStateException())
                }
            },
            null
        )
        // The status is looked up by the raw taskId string and plantId, and the final result is
        // mapped to Unit, so callers see only the outcome state.
        return actionResponse.verifyTaskStatus(
            { taskId: TaskStatusId ->
                taskStatusApiService.getTaskStatus(taskId.taskId, plantId)
            },
            { it.mapToUnit() }
        )
    }
}
