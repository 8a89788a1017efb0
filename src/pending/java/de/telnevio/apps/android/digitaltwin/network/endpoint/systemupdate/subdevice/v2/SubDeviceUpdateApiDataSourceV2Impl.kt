/*
 * Reads and writes the automatic sub-device update setting for the fixed plant id "Plant:1" over
 * the V2 sub-device API, using the inherited execute helper. The read fetches the sub-device
 * properties and maps them to a SetAccessRequest. The write sends a one-item JSON Patch, pulls a
 * task id from the response, and chains verifyTaskStatus, which asks the task status service about
 * that id and maps its reply to Unit. Neither path passes a database extractor.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.systemupdate.subdevice.v2

import kotlinx.coroutines.flow.Flow as c_2
import api.mapper.toDomain
import client.ApiClient
import client.ApiConfig
import app.subdevice.SubDeviceUpdatePropertiesV2
import app.task.TaskStatusId
import de.telnevio.apps.android.core.AppResult
import de.telnevio.apps.android.core.mapToUnit
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import domain.SetAccessRequest
import jsonpatch.JsonPatchItem
import subdeviceservice.SubDeviceUpdateApiServiceV2
import taskstatus.taskIdOf
import app.api7.TaskStatusApiService

class SubDeviceUpdateApiDataSourceV2Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    private val subDeviceUpdateApiServiceV2: SubDeviceUpdateApiServiceV2,
    private val taskStatusApiService: TaskStatusApiService,
) : DigitalTwinApiDataSource(apiClient, apiConfig) {

    fun getSubDeviceUpdate(): c_2<AppResult<SetAccessRequest?>> {
        return execute(
            databaseExtractor = null,
            networkCall = {
                subDeviceUpdateApiServiceV2.getSubDeviceProperties("Plant:1")
            },
            apiToDomainMapper = ::mapSubDeviceUpdateApiGetResult,
        )
    }

    fun setSubDeviceUpdate(setAccessRequest: SetAccessRequest): c_2<AppResult<Unit>> {

        // Only automaticUpdateDevices is replaced, so other fields of setAccessRequest are not
        // sent.
        val operations =
            listOf(
                JsonPatchItem(
                    operation = ApiJsonPatchOperation.Replace,
                    path = "/automaticUpdateDevices",
                    value = setAccessRequest.automaticUpdateDevices,
                ),
            )

        // A response without a task id maps to null instead of a TaskStatusId. The status lookup
        // reuses the same "Plant:1" id as the patch.
        return execute(
            databaseExtractor = null,
            networkCall = {
                subDeviceUpdateApiServiceV2.updateSubDeviceProperties(
                    "Plant:1",
                    operations,
                )
            },
            apiToDomainMapper = { resource ->
                resource.map { success ->
                    success.taskIdOf()?.let { TaskStatusId(it) }
                }
            },
        ).verifyTaskStatus(
            taskStatusApiCall = { taskStatusId: TaskStatusId ->
                taskStatusApiService.getTaskStatus(
                    taskStatusId.id,
                    "Plant:1",
                )
            },
            taskStatusResponseMapper = { it.mapToUnit() },
        )
    }

    private fun mapSubDeviceUpdateApiGetResult(
        resource: AppResult<SubDeviceUpdatePropertiesV2>,
    ): AppResult<SetAccessRequest?> {
        val subDeviceAccess = resource.map { it.toDomain() }
        return subDeviceAccess
    }
}
