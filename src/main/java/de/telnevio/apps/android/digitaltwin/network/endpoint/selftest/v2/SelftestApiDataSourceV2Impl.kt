/*
 * Reads and starts the self test of one component over the self-test API, passing each request
 * through the inherited execute helper. Starting sends a JSON Patch and turns the reply into a
 * task id. That id feeds a task status query, then the self-test properties are read again. Every
 * request uses the same fixed plant id and takes the device id from toWireName on the component
 * id.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.selftest.v2

import client.ApiClient
import client.ApiConfig
import apierror.mapDataNotNull
import app.apierror.mapToUnit
import app.device2.GarvaVoRequestType.ComponentId
import connectionmode.toWireName
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import jsonpatch.JsonPatchItem
import app.api.selftest.SelfTestApi
import app.mapping.selftest.toSelftestStatus
import app.task.TaskStatusId
import taskstatus.taskIdOf
import app.api7.TaskStatusApiService

/**
 * apiClient and apiConfig go only to the superclass.
 */
internal class SelftestApiDataSourceV2Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    private val selftestApiServiceV2: SelfTestApi,
    private val taskStatusApiService: TaskStatusApiService,
) : DigitalTwinApiDataSource(apiClient, apiConfig) {

    /**
     * Returns the self-test properties converted by toSelftestStatus, through the same mapping
     * that startSelftest uses for its final read.
     */
    fun getPlantSelftestConfiguration(
        componentId: ComponentId,
    ) = execute(
        {
            selftestApiServiceV2.getSelfTestProperties(
                plantId = "Plant:1",
                deviceId = componentId.toWireName(),
            )
        },
        { it.mapDataNotNull { data -> data.toSelftestStatus() } },
        null,
    )

    // Starts the self test, waits for the started task and then reloads the self test configuration.
    fun startSelftest(
        componentId: ComponentId,
    ) = retrieveAfterTaskCompleted(
        verifyTaskStatus(
            execute(
                {
                    // The patch body has one Replace operation that sets /startSelfTest to true.
                    // If taskIdOf finds no id in the reply, the ?.let leaves the mapped value null
                    // and builds no TaskStatusId.
                    selftestApiServiceV2.setSelfTestProperties(
                        plantId = "Plant:1",
                        deviceId = componentId.toWireName(),
                        body = listOf(
                            JsonPatchItem(
                                operation = ApiJsonPatchOperation.Replace,
                                path = "/startSelfTest",
                                value = true,
                            )
                        ),
                    )
                },
                { it.mapDataNotNull { data -> taskIdOf(data)?.let(::TaskStatusId) } },
                null,
            ),
            { taskStatusId ->
                taskStatusApiService.getTaskStatus(taskStatusId.taskId, "Plant:1")
            },
            { it.mapToUnit() },
        ),
        {
            // This repeats the read in getPlantSelftestConfiguration, so a started test yields the
            // same result type as a plain read.
            selftestApiServiceV2.getSelfTestProperties(
                plantId = "Plant:1",
                deviceId = componentId.toWireName(),
            )
        },
        { it.mapDataNotNull { data -> data.toSelftestStatus() } },
    )
}
