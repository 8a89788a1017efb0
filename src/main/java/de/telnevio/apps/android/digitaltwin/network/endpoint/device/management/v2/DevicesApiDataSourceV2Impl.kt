package de.telnevio.apps.android.digitaltwin.network.endpoint.device.management.v2

import client.ApiClient
import client.ApiConfig
import app.device2.GarvaVoRequestType
import app.apierror.Resource
import connectionmode.toWireName
import de.telnevio.apps.android.universe.repository.common.factory.mapResource
import de.telnevio.apps.android.digitaltwin.network.endpoint.afci.v2.awaitTaskStatus
import app.device.mapping.toDeviceList
import de.telnevio.apps.android.digitaltwin.entity.device.management.DeviceDriver
import de.telnevio.apps.android.digitaltwin.entity.device.management.DeviceList
import de.telnevio.apps.android.digitaltwin.entity.device.management.DigitalTwinDevice
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import jsonpatch.JsonPatchItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.transformLatest
import app.api7.TaskStatusApiService
import twin.DevicesEndpoint
import twin.TwinPropertiesApi
import app.mapping3.FlowMapper
import taskstatus2.ApiTaskStatus
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

class DevicesApiDataSourceV2Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    private val devicesApiServiceV2: TwinPropertiesApi,
    private val taskStatusApiService: TaskStatusApiService
) : DigitalTwinApiDataSource(apiClient, apiConfig), DevicesEndpoint {

    override fun getProperties(componentId: GarvaVoRequestType.ComponentId) =
        execute(
            { devicesApiServiceV2.getProperties("Plant:1", toWireName(componentId)) },
            { result -> result.mapResource { it.toDeviceList() } },
            null
        )

    /**
     * Sets the properties for discovered and registered devices using multiple JSON Patch operations.
     *
     * **Workflow:**
     * 1. **New Password:** Sets `d2pPlantPassword` for every driver flagged with `isScanning`
     *    (if [d2pPlantPassword] is not `null`).
     *
     * 2. **Old Password:** Sets `oldD2pPlantPassword` for the same drivers (if
     *    [oldD2pPlantPassword] is not `null`).
     *
     * 3. **Clear Registered Devices:**
     *    Sets `registeredDevices` for *all* [DeviceDriver] values to an empty list (`[]`).
     *
     * 4. **Register Devices:**
     *    Copies every registered device from the `discoveredDevices` of its driver to the
     *    driver's `registeredDevices`.
     *
     * The result is then polled until the properties match [deviceIds].
     *
     * @param deviceIds The discovered and registered devices.
     * @param d2pPlantPassword The new device-to-plant password. Set to `null` to not change.
     * @param oldD2pPlantPassword The old password. Set to `null` to not set it.
     * @param componentId The component to update.
     * @return A [Flow] emitting the result of the operation.
     */
    fun setProperties(
        deviceIds: DeviceList,
        d2pPlantPassword: String?,
        oldD2pPlantPassword: String?,
        componentId: GarvaVoRequestType.ComponentId
    ): Flow<Resource<DeviceList>> {
        // Grouped per driver so that a registered device can be looked up in the discovered list
        // of its own driver; the index used for the copy is the position within this per-driver
        // list.
        val discoveredDevices = deviceIds.discoveredDevices.groupBy { it.driver }

        // Get the drivers that are in scanning mode
        val newDriverKeys = DeviceDriver.entries.filter { it.isScanning }

        val passwordPatchItems = if (d2pPlantPassword != null) {
            newDriverKeys.map {
                JsonPatchItem(
                    ApiJsonPatchOperation.Replace,
                    "/drivers/${it.key}/d2pPlantPassword",
                    value = d2pPlantPassword
                )
            }
        } else {
            emptyList()
        }

        val oldPasswordPatchItems = if (oldD2pPlantPassword != null) {
            newDriverKeys.map {
                JsonPatchItem(
                    ApiJsonPatchOperation.Replace,
                    "/drivers/${it.key}/oldD2pPlantPassword",
                    value = oldD2pPlantPassword
                )
            }
        } else {
            emptyList()
        }

        val clearDiscoveredDevicesPatchItems = DeviceDriver.entries.map {
            JsonPatchItem(
                ApiJsonPatchOperation.Replace,
                "/drivers/${it.key}/registeredDevices",
                value = emptyList<Any>()
            )
        }

        // Each registered device becomes one Copy operation from its driver's discoveredDevices
        // entry; a device whose driver has no discovered devices produces no operation and is
        // skipped.
        val addConnectedDeviceItems = deviceIds.registeredDevices
            .flatMap<DigitalTwinDevice, JsonPatchItem> { registeredDevice ->
                val driverDevices = discoveredDevices[registeredDevice.driver]
                    ?: return@flatMap emptyList()

                // indexOfFirst returns -1 when the id is not among the driver's discovered
                // devices; such a device produces no operation and is skipped.
                val discoveredDeviceIndex =
                    driverDevices.indexOfFirst { registeredDevice.id == it.id }
                if (discoveredDeviceIndex == -1) return@flatMap emptyList()
                val discoveredDeviceDriver = registeredDevice.driver.key
                // In JSON Patch a trailing "-" appends to the end of the array, so copies are
                // added in the order of deviceIds.registeredDevices.
                val path = "/drivers/$discoveredDeviceDriver/registeredDevices/-"

                val jsonPatchItem = JsonPatchItem(
                    operation = ApiJsonPatchOperation.Copy,
                    fromPath = "/drivers/$discoveredDeviceDriver/discoveredDevices/$discoveredDeviceIndex",
                    path = path,
                )

                listOf(jsonPatchItem)
            }

        // Order matters: JSON Patch applies operations in sequence, so the registeredDevices
        // arrays must be emptied before the Copy operations append to them, otherwise devices from
        // the previous state would remain.
        val apiPayload: List<JsonPatchItem> = passwordPatchItems +
            oldPasswordPatchItems +
            clearDiscoveredDevicesPatchItems +
            addConnectedDeviceItems

        // Polls every 500 ms for up to 20 s until the fetched properties equal deviceIds exactly;
        // any difference, including the passwords if they are part of the compared data, keeps
        // polling.
        val validateStrategy = ValidateWithPollingStrategy<Any?, _, DeviceList>(
            { devicesApiServiceV2.getProperties("Plant:1", toWireName(componentId)) },
            { result -> result.mapResource { it.toDeviceList() } },
            SetPropertiesVerification(deviceIds)::invoke,
            500.milliseconds,
            20.seconds
        )

        // The patch returns a task id; the task is awaited before the properties are polled for
        // the expected state.
        val patchFlow = awaitTaskStatus(
            execute(
                { devicesApiServiceV2.patchProperties("Plant:1", toWireName(componentId), apiPayload) },
                { result -> result },
                null
            ),
            { taskId -> taskStatusApiService.getTaskStatus(taskId) },
            { result -> result }
        )
        return patchFlow.verify(validateStrategy)
    }

    /**
     * Sets isScanning to true for each given driver key; an empty list sends an empty patch.
     */
    fun enableScanningModeForDrivers(
        drivers: List<String>,
        componentId: GarvaVoRequestType.ComponentId
    ): Flow<Resource<DeviceList>> {
        val apiPayload: List<JsonPatchItem> = drivers.map { driver ->
            JsonPatchItem(
                ApiJsonPatchOperation.Replace,
                path = "/drivers/$driver/isScanning",
                value = true
            )
        }

        return (
            awaitTaskStatus(
                execute(
                    { devicesApiServiceV2.patchProperties("Plant:1", toWireName(componentId), apiPayload) },
                    { result -> result },
                    null
                ),
                { taskId -> taskStatusApiService.getTaskStatus(taskId) },
                { result -> result }
            )).verify(
            IsScanningVerificationStrategy()
        )
    }

    /**
     * A [FlowMapper] implementation that polls the properties of the default component until they
     * are loaded successfully or the timeout is reached.
     */
    private inner class IsScanningVerificationStrategy : FlowMapper<ApiTaskStatus, DeviceList> {
        private val timeout = 30.seconds.inWholeMilliseconds
        private val pollingInterval = 1.seconds.inWholeMilliseconds

        /**
         * Maps an input Unit to a flow of the polled properties.
         *
         * Unsuccessful results are polled again every [pollingInterval] until [timeout] has
         * passed; after that the last result is emitted.
         *
         * @param input Unit
         * @return A flow that emits the first successful result, or the last result once the
         * timeout is reached.
         */
        override fun map(input: ApiTaskStatus): Flow<Resource<DeviceList>> {
            // Start time is captured once when the flow is built, so retries share a single
            // timeout window rather than restarting it.
            val currentTimeMillis = System.currentTimeMillis()

            return getProperties(GarvaVoRequestType.ComponentId.CurrentDevice)
                .transformLatest { result ->
                    val elapsed = System.currentTimeMillis() - currentTimeMillis

                    // Emits a success at once, or whatever result arrives after the timeout, so
                    // the flow always ends with an emission instead of retrying forever.
                    if (result is Resource.Success || elapsed > timeout) {
                        emit(result)
                    } else {
                        // Poll again after the interval until the timeout is reached
                        delay(pollingInterval)
                        // The exception is only a signal for retryWhen below, which re-collects
                        // getProperties; the delay above spaces these retries one second apart.
                        throw IllegalStateException("Properties not available yet")
                    }
                }
                .retryWhen { cause, _ ->
                    cause is IllegalStateException
                }
        }
    }
}
