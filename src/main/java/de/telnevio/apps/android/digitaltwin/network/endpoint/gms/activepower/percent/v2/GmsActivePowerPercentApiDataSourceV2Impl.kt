/*
 * Reads and writes one plant's active power percent settings through the GMS service, always for
 * the fixed plant in the companion object. The two getters run one request each through the
 * inherited execute and convert the payload with a mapping helper. Writing a set point sends a
 * JSON Patch, takes the task id from the reply and hands it to verifyTaskStatus. verifyTaskStatus
 * pairs that id with a task status lookup and reduces the outcome to Unit.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.percent.v2

import api.TorriLorConstantApi
import client.ApiClient
import client.ApiConfig
import apierror.mapDataNotNull
import app.apierror.mapToUnit
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import jsonpatch.JsonPatchItem
import app.repository.mapping.toGeoPoint
import app.repository.mapping.toPowerModel
import app.task.TaskStatusId
import taskstatus.taskIdOf
import app.api7.TaskStatusApiService

/**
 * apiClient and apiConfig are only passed to the base class, while the two services serve the
 * requests.
 */
internal class GmsActivePowerPercentApiDataSourceV2Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    private val gmsActivePowerPercentApiServiceV2: TorriLorConstantApi,
    private val taskStatusApiService: TaskStatusApiService
) : DigitalTwinApiDataSource(apiClient, apiConfig) {

    fun getGmsActivePowerPercentConfig() =
        execute({
            gmsActivePowerPercentApiServiceV2.getProperties(PlantId)
        }, {
            // Properties are converted with toPowerModel; the third execute argument, mapResponse,
            // is null in every call here.
            it.mapDataNotNull { properties -> properties.toPowerModel() }
        }, null)

    fun getGmsActivePowerPercentOptions() =
        execute({
            gmsActivePowerPercentApiServiceV2.getOptions(PlantId)
        }, {
            it.mapDataNotNull { options -> options.toGeoPoint() }
        }, null)

    // Patches the set point, then follows the status of the task returned for it.
    fun setGmsActivePowerPercentSetPoint(
        setPoint: Double
    ) = verifyTaskStatus(
        execute(
            request = {
                val jsonItem = JsonPatchItem(
                    operation = ApiJsonPatchOperation.Replace,
                    path = "/activePowerSetpoint",
                    value = setPoint
                )
                gmsActivePowerPercentApiServiceV2.setProperties(PlantId, listOf(jsonItem))
            },
            transform = { it.mapDataNotNull { response -> response.taskIdOf()?.let { taskId -> TaskStatusId(taskId) } } },
            mapResponse = null
        ), {
        // The id comes from the TaskStatusId built out of the patch reply, so the status lookup
        // names the same plant as the patch.
        taskStatusApiService.getTaskStatus(taskId = it.taskId, plantId = PlantId)
    }) { it.mapToUnit() }

    private companion object {
        /**
         * Each request in this class, including the task status lookup, targets only this plant
         * key.
         */
        private const val PlantId = "Plant:1"
    }
}
