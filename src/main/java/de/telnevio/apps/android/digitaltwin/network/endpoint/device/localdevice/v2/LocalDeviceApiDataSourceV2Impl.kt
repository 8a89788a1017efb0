/*
 * Reads and updates a local device's cluster configuration through the v2 properties API,
 * addressing every device under the fixed plant identifier in the companion. Reads convert the
 * returned properties into a LocalDeviceConfig. Writes send a JSON Patch replacing cluster type
 * and name, take a task id from the response and hand it to verifyTaskStatus with a task-status
 * lookup. Both build on execute from DigitalTwinApiDataSource, pairing a request lambda with a
 * transform of its Resource.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.device.localdevice.v2

import kotlinx.coroutines.flow.Flow
import client.ApiClient
import client.ApiConfig
import app.apierror.Resource
import apierror.mapDataNotNull as mapNotNull
import app.apierror.mapToUnit
import app.cluster.toClusterConfig
import connectionmode.toWireName
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import de.telnevio.apps.android.digitaltwin.network.endpoint.device.localdevice.v2.model.ApiClusterTypeV2
import jsonpatch.JsonPatchItem
import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType as LocalClusterType
import device.localconfig.LocalDeviceConfig
import api.localdevice.LocalDevicePropertiesApi
import app.device2.GarvaVoRequestType.ComponentId
import app.task.TaskStatusId
import taskstatus.taskIdOf
import app.api7.TaskStatusApiService

class LocalDeviceApiDataSourceV2Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    private val localDeviceApiServiceV2: LocalDevicePropertiesApi,
    private val taskStatusApiService: TaskStatusApiService
) : DigitalTwinApiDataSource(apiClient, apiConfig) {

    /**
     * Fetches the properties of the device named by the component's wire name, then converts them
     * with toClusterConfig in the transform step.
     */
    fun getLocalDeviceConfig(
        componentId: ComponentId
    ): Flow<Resource<LocalDeviceConfig>> =
        execute(
            request = {
                localDeviceApiServiceV2.getProperties(
                    plantId = ROOT_DEVICE_ID,
                    deviceId = componentId.toWireName()
                )
            },
            transform = { localDeviceProperties ->
                // a successful response without a usable config turns into an error resource
                localDeviceProperties.mapNotNull { localDeviceConfig ->
                    localDeviceConfig.toClusterConfig()
                }
            },
            null
        )

    fun setLocalDeviceConfig(
        localDeviceConfig: LocalDeviceConfig,
        componentId: ComponentId
    ): Flow<Resource<Unit>> {
        // Both operations are Replace, so the patch overwrites clusterType and name outright;
        // deviceName is sent as given.
        val jsonPatchOperationList = listOf(
            JsonPatchItem(
                op = ApiJsonPatchOperation.Replace,
                path = "/clusterType",
                value = when (localDeviceConfig.clusterType) {
                    // This when is used as a value and has no else, so a new LocalClusterType
                    // entry fails to compile until it gets a wire value here.
                    LocalClusterType.PRIMARY -> ApiClusterTypeV2.PRIMARY.value
                    LocalClusterType.SECONDARY -> ApiClusterTypeV2.SECONDARY.value
                    LocalClusterType.SUB_DEVICE -> ApiClusterTypeV2.SUB_DEVICE.value
                }
            ),
            JsonPatchItem(
                op = ApiJsonPatchOperation.Replace,
                path = "/name",
                value = localDeviceConfig.deviceName
            )
        )
        // A response without a task id yields no TaskStatusId, so mapNotNull treats it as missing
        // data. verifyTaskStatus then gets a lambda that looks up that task's status under the
        // same plant id, and one that reduces the outcome to Unit.
        return (
            execute(
                request = {
                    localDeviceApiServiceV2.postProperties(
                        plantId = ROOT_DEVICE_ID,
                        deviceId = componentId.toWireName(),
                        properties = jsonPatchOperationList
                    )
                },
                transform = { postPropertiesResult ->
                    postPropertiesResult.mapNotNull { response ->
                        taskIdOf(response)?.let { TaskStatusId(it) }
                    }
                },
                null
            )).verifyTaskStatus(
            { taskStatusApiService.getTaskStatus(it.taskId, ROOT_DEVICE_ID) },
            { it.mapToUnit() }
        )
    }

    private companion object {
        /**
         * Each request here passes this as plantId, so every component is addressed as a device of
         * this one plant.
         */
        private const val ROOT_DEVICE_ID = "Plant:1"
    }
}
