/*
 * Calls the constant-power API for the fixed target "Plant:1". Two reads fetch properties and
 * options and map their data to an active power limit and a status. The setpoint write sends a
 * one-item JSON Patch and maps the reply to a task status id. It then hands that id to
 * verifyTaskStatus with a request for the task's status, whose reply becomes Unit.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.watts.v1

import client.ApiClient
import client.ApiConfig
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import api.power.ConstantPowerApi
import gmsmapper.toActivePowerLimit
import gmsmapper.toActivePowerStatus
import jsonpatch.JsonPatchItem
import app.apierror.mapToUnit
import apierror.mapDataNotNull
import app.api7.TaskStatusApiService
import taskmapper.toTaskStatusId

/**
 * The task status service is used only after the setpoint write.
 */
internal class GmsActivePowerWattsApiDataSourceV1Impl(
    httpClient: ApiClient,
    apiConfig: ApiConfig,
    private val gmsActivePowerWattsApiServiceV1: ConstantPowerApi,
    private val taskStatusApiService: TaskStatusApiService
) : DigitalTwinApiDataSource(httpClient, apiConfig) {

    fun getGmsActivePowerWattsConfig() = execute(
        { gmsActivePowerWattsApiServiceV1.fetchProperties("Plant:1") },
        { response ->
            response.mapDataNotNull { it.toActivePowerLimit() }
        },
        null
    )

    fun getGmsActivePowerWattsOptions() = execute(
        { gmsActivePowerWattsApiServiceV1.fetchOptions("Plant:1") },
        { response ->
            response.mapDataNotNull { it.toActivePowerStatus() }
        },
        null
    )

    fun setGmsActivePowerSetPoint(setPoint: Double) = verifyTaskStatus(
        execute(
            {
                // Kotlin's toLong truncates toward zero, so a setpoint of 1500.9 is sent as 1500
                // and -0.5 as 0.
                val updateActivePowerSetPoint = listOf(
                    JsonPatchItem(
                        operation = ApiJsonPatchOperation.Replace,
                        path = "/activePowerSetpoint",
                        value = setPoint.toLong()
                    )
                )

                gmsActivePowerWattsApiServiceV1.updateProperties("Plant:1", updateActivePowerSetPoint)
            },
            { response -> response.mapDataNotNull { it.toTaskStatusId() } },
            null
        ),
        { taskStatusId -> taskStatusApiService.fetchTaskStatus(taskStatusId.taskId, "Plant:1") },
        { response ->
            mapToUnit(response)
        }
    )
}
