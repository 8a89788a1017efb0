/*
 * Reads and writes the configuration of one local device. Writing turns the config's cluster type
 * and name into JSON Patch replace operations and sends them through the local device API. It then
 * chains a plant-device request keyed on the PlantRef that the patch yields, and error mapping
 * uses LocalDeviceErrorMapper. Reading is a single request whose response LocalDeviceMapper turns
 * into a LocalDeviceConfig. Both methods use the same fixed plant and device identifiers, so they
 * target the same device.
 */
package de.telnevio.apps.android.universe.network.endpoint.localdevice.v2

import de.telnevio.apps.android.core.AppResult
import client.ApiClient as Connectivity

import de.telnevio.apps.android.universe.network.endpoint.UniverseApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import de.telnevio.apps.android.universe.network.endpoint.localdevice.v2.model.ApiClusterTypeV2

import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType
import deviceconfig.LocalDeviceConfig

import errors.ErrorManager

import kotlinx.coroutines.flow.Flow

import jsonpatch.JsonPatchItem as JsonPatchEntry

import localdevice.ApiCallMapper
import localdevice.LocalDeviceApi
import localdevice.LocalDeviceDataSource
import localdevice.LocalDeviceErrorMapper
import localdevice.LocalDeviceMapper

import plant.PlantRef

import app.api7.TaskStatusApiService as PlantApi

class LocalDeviceApiDataSourceV2Impl(
    connectivity: Connectivity,
    errorManager: ErrorManager,
    private val localDeviceApi: LocalDeviceApi,
    private val plantApi: PlantApi
) : UniverseApiDataSource(connectivity, errorManager),
    LocalDeviceDataSource {

    override fun setLocalDeviceConfig(localDeviceConfig: LocalDeviceConfig): Flow<AppResult<Unit>> {
        // The when is used as an expression with no else branch, so it must cover every
        // ClusterType entry; a new entry fails to compile until it is mapped here.
        val clusterType = when (localDeviceConfig.clusterType) {
            ClusterType.PRIMARY -> ApiClusterTypeV2.PRIMARY
            ClusterType.SECONDARY -> ApiClusterTypeV2.SECONDARY
            ClusterType.SUB_DEVICE -> ApiClusterTypeV2.SUB_DEVICE
        }
        val deviceName = localDeviceConfig.deviceName

        // Both operations are replaces, which in JSON Patch require the target member to already
        // exist. The cluster type is sent as the API enum's value property rather than its Kotlin
        // name.
        val ops = listOf(
            JsonPatchEntry(path = "/clusterType", value = clusterType.value, op = ApiJsonPatchOperation.Replace),
            JsonPatchEntry(path = "/name", value = deviceName, op = ApiJsonPatchOperation.Replace)
        )
        // Patch the local device, then fetch from the plant API using the id returned by the patch
        return chainRequestFlow(
            requestFlow(
                {
                    localDeviceApi.setLocalDeviceProperties(
                        plantId = "Plant:1",
                        localDeviceId = "IGULD:SELF",
                        operations = ops
                    )
                },
                ApiCallMapper(),
                null
            ),
            { plantRef: PlantRef -> plantApi.getPlantDevice(plantRef.id, "Plant:1") },
            LocalDeviceErrorMapper()
        )
    }

    /**
     * Unlike the setter there is no chained plant request; one call is made and its response goes
     * through LocalDeviceMapper.
     */
    override fun getLocalDeviceConfig(): Flow<AppResult<LocalDeviceConfig>> {
        return requestFlow(
            {
                localDeviceApi.getLocalDeviceProperties(
                    plantId = "Plant:1",
                    localDeviceId = "IGULD:SELF"
                )
            },
            LocalDeviceMapper(),
            null
        )
    }
}
