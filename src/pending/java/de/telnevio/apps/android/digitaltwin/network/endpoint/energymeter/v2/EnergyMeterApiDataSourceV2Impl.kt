package de.telnevio.apps.android.digitaltwin.network.endpoint.energymeter.v2

import client.ApiClient
import client.ApiConfig
import sysavel.ApiEnergyMetersProperties
import de.telnevio.apps.android.core.AppResult
import de.telnevio.apps.android.core.mapToUnit
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import energymetermapping.toEnergyMeterConfig
import flow.Flow
import jsonpatch.JsonPatchItem
import app.api5.PlantApi
import pcc.PccConfig
import app.task.TaskStatusId
import taskstatus.taskIdOf
import app.api7.TaskStatusApiService
import taskstatus2.ApiTaskStatusIdResponse

class EnergyMeterApiDataSourceV2Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    private val pccMetersApiService: PlantApi,
    private val taskStatusApiService: TaskStatusApiService
) : DigitalTwinApiDataSource(apiClient, apiConfig), EnergyMeterApiDataSource {
    /**
     * The read and the write both address the same fixed device name, so the meters read back here
     * are the ones setEnergyMeter patches.
     */
    override fun getMeters(): Flow<AppResult<PccConfig>> =
        execute(
            remoteCall = { pccMetersApiService.getProperties(DEVICE_NAME) },
            map = ::mapEnergyMeterApiGetResult,
            null
        )

    /**
     * If the update response carries no task id, the mapping yields null instead of a
     * TaskStatusId. Task status is polled for that same device name. A task result is reduced to
     * Unit, so only success or failure of the task matters before the final read.
     */
    override fun setEnergyMeter(items: List<JsonPatchItem>): Flow<AppResult<PccConfig>> =
        // Applies the patch, follows the returned task and then reloads the meters
        executeWithTaskStatus(
            { pccMetersApiService.updateProperties(deviceName = DEVICE_NAME, body = items) },
            { result: AppResult<ApiTaskStatusIdResponse> ->
                result.mapResult { apiTaskStatusIdResponse ->
                    apiTaskStatusIdResponse.taskIdOf()?.let { taskId ->
                        TaskStatusId(taskId = taskId)
                    }
                }
            },
            { taskId: TaskStatusId -> taskStatusApiService.getTaskStatus(taskId.taskId, DEVICE_NAME) },
            { result -> result.mapToUnit() },
            { pccMetersApiService.getProperties(DEVICE_NAME) },
            ::mapEnergyMeterApiGetResult
        )

    /**
     * The read in getMeters and the reload after setEnergyMeter share this mapping, so both return
     * the same PccConfig shape.
     */
    private fun mapEnergyMeterApiGetResult(result: AppResult<ApiEnergyMetersProperties>): AppResult<PccConfig> =
        result.mapResult { apiEnergyMetersProperties -> apiEnergyMetersProperties.toEnergyMeterConfig() }

    private companion object {
        private const val DEVICE_NAME = "Plant:1"
    }

}
