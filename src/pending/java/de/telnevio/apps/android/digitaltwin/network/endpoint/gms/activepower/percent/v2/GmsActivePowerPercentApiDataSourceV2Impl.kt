package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.percent.v2

import api.TorriLorConstantApi
import client.ApiClient
import client.ApiConfig
import apierror.mapData
import app.apierror.mapToUnit
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import jsonpatch.JsonPatchItem
import mapping.toGeoPoint
import mapping.toPowerModel
import app.task.TaskStatusId
import taskstatus.taskIdOf
import app.api7.TaskStatusApiService

/**
 * Every call goes through the base class execute, which pairs a request with its response mapping.
 */
internal class GmsActivePowerPercentApiDataSourceV2Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    private val gmsActivePowerPercentApiServiceV2: TorriLorConstantApi,
    private val taskStatusApiService: TaskStatusApiService
) : DigitalTwinApiDataSource(apiClient, apiConfig) {

    fun getGmsActivePowerPercentConfig() =
        execute({
            gmsActivePowerPercentApiServiceV2.getProperties(id = PlantId)
        }) {
            // Maps the property response into the power model used by callers; errors pass through
            // unchanged.
            mapData { it.toPowerModel() }
        }

    fun getGmsActivePowerPercentOptions() =
        execute({
            gmsActivePowerPercentApiServiceV2.getOptions(id = PlantId)
        }) {
            // The options response is mapped with toGeoPoint, not toPowerModel.
            mapData { it.toGeoPoint() }
        }

    // Patches the set point, then follows the status of the task returned for it.
    fun setGmsActivePowerPercentSetPoint(
        setPoint: Double
    ) = verifyTaskStatus(
        execute(
            call = {
                val jsonItem = JsonPatchItem(
                    operation = ApiJsonPatchOperation.Replace,
                    path = "/activePowerSetpoint",
                    value = setPoint
                )
                gmsActivePowerPercentApiServiceV2.setProperties(id = PlantId, listOf(jsonItem))
            },
            map = { mapData { it.taskIdOf()?.let { taskId -> TaskStatusId(taskId) } } }
        ), {
        // Polls the task id produced by the patch; when the response carries no task id the mapped
        // value is null.
        taskStatusApiService.getTaskStatus(taskId = it, plantOid = PlantId)
    }) { mapToUnit() }

    private companion object {
        /**
         * Every request in this data source addresses this one fixed plant id, so all calls target
         * the same plant; a per-plant variant would need the id passed in instead.
         */
        private const val PlantId = "Plant:1"
    }
}
