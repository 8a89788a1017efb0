/*
 * Reads and updates the wired IPv4 settings of a component. `getEthernet` maps the service
 * response to an `IpV4InterfaceSetting` through `mapEthernetApiGetResult`. `updateEthernet` builds
 * a JSON Patch that touches only interface index 0. It sends the patch, follows the returned task
 * URL through the task-status service, and then re-reads the settings with the same mapper.
 * Because of that re-read, both calls return the same result shape.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.network.ethernet.v2

import kotlinx.coroutines.flow.Flow

import app.network.settings.toIpV4InterfaceSetting

import de.telnevio.apps.android.digitaltwin.entity.network.IpV4InterfaceSetting
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation

import jsonpatch.JsonPatchItem

import de.telnevio.apps.android.core.AppResult

import ethernet.EthernetApiDataSourceV2
import app.mapping5.NetworkEthernetApi

import ethernet2.EthernetTwinProperties

import app.device2.GarvaVoRequestType.ComponentId

import app.api7.TaskStatusApiService

import client.ApiClient
import client.ApiConfig

internal class EthernetApiDataSourceV2Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    internal val ethernetApiService: NetworkEthernetApi,
    private val taskStatusApiService: TaskStatusApiService,
) : EthernetApiDataSourceV2, DigitalTwinApiDataSource(
    apiClient,
    apiConfig
) {

    /**
     * Each `AppResult` state from the service, including any partial value carried by loading,
     * empty or error states, is converted by `mapEthernetApiGetResult`.
     */
    override fun getEthernet(componentId: ComponentId): Flow<AppResult<IpV4InterfaceSetting>> =
        execute(
            { ethernetApiService.getEthernet(componentId) },
            this::mapEthernetApiGetResult
        )


    fun updateEthernet(
        dhcpEnabled: Boolean,
        ip: String?,
        subnetMask: String?,
        gateway: String?,
        dnsServer: String?,
        componentId: ComponentId
    ): Flow<AppResult<IpV4InterfaceSetting>> {
        // With DHCP on, the patch has one operation. With DHCP off, it has five, and each nullable
        // address field is sent as given, null included. For example, `dhcpEnabled = true` yields
        // only the `isDhcpEnabled` replace.
        val payload = buildList {
            add(JsonPatchItem(ApiJsonPatchOperation.Replace, "/interfaces/0/isDhcpEnabled", dhcpEnabled))
            // Static addressing is patched only when DHCP is off, so stale address values are left
            // untouched while DHCP is on.
            if (!dhcpEnabled) {
                add(JsonPatchItem(ApiJsonPatchOperation.Replace, "/interfaces/0/ipAddress", ip))
                add(JsonPatchItem(ApiJsonPatchOperation.Replace, "/interfaces/0/subnetMask", subnetMask))
                add(JsonPatchItem(ApiJsonPatchOperation.Replace, "/interfaces/0/gateway", gateway))
                add(JsonPatchItem(ApiJsonPatchOperation.Replace, "/interfaces/0/dnsServer", dnsServer))
            }
        }

        // The update's response is reduced to a task URL and checked with the task-status service.
        // The final re-read uses the same mapper as `getEthernet`, so the returned setting
        // reflects what the service reports after the change.
        return execute(
            { ethernetApiService.updateEthernet(componentId, payload) },
            { result -> result.map { it.taskUrl } }
        ).verifyTaskStatus(
            { taskUrl -> taskStatusApiService.getTaskStatus(taskUrl) },
            { result -> result.map { } },
        ).verifyWithSimpleRequest(
            { ethernetApiService.getEthernet(componentId) },
            this::mapEthernetApiGetResult,
        )
    }

    /**
     * Extracts the [IpV4InterfaceSetting] from [EthernetTwinProperties].
     *
     * Uses the first network interface that can be mapped to a setting; null if there are no interfaces.
     */
    private fun extractInterfaceSetting(ethernet: EthernetTwinProperties): IpV4InterfaceSetting? =
        ethernet.interfaces?.firstNotNullOfOrNull { apiNetworkInterface ->
            apiNetworkInterface.toIpV4InterfaceSetting()
        }

    /**
     * Keeps the state of the incoming result and converts only its value. For Empty, Loading and
     * Error, a null value stays null, and a value with no mappable interface also becomes null.
     */
    private fun mapEthernetApiGetResult(apiResult: AppResult<EthernetTwinProperties>): AppResult<IpV4InterfaceSetting> =
        when (apiResult) {
            is AppResult.Success -> {
                // A success whose interfaces are missing or unmappable becomes an `Error` carrying
                // an `IllegalStateException`, not a `Success` with a null value.
                extractInterfaceSetting(apiResult.value)
                    ?.let { AppResult.Success(it) }
                    ?: AppResult.Error(
                        throwable = IllegalStateException()
                    )
            }

            is AppResult.Empty -> {
                AppResult.Empty(apiResult.value?.let(this::extractInterfaceSetting))
            }

            is AppResult.Loading -> {
                AppResult.Loading(apiResult.value?.let(this::extractInterfaceSetting))
            }

            is AppResult.Error -> {
                // The original error and throwable are carried over unchanged; only the attached
                // value is converted.
                AppResult.Error(
                    error = apiResult.error,
                    value = apiResult.value?.let(this::extractInterfaceSetting),
                    throwable = apiResult.throwable,
                )
            }
        }
}
