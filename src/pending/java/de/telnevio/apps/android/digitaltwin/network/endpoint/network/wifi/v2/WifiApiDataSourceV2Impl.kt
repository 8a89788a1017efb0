/*
 * Writes Wi-Fi settings for a component: full configuration, on/off, and starting a scan.
 * `setWifiConfiguration` assembles a JSON Patch covering the wireless fields and, optionally, the
 * IP settings under `/tcp`. Every write reduces the service response to a task URL and checks it
 * through the task-status service, ending in `Unit`. Unlike the ethernet and power-select writes,
 * no follow-up read of the configuration is made.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.network.wifi.v2

import kotlinx.coroutines.flow.Flow

import de.telnevio.apps.android.digitaltwin.entity.network.IpV4InterfaceSetting
import de.telnevio.apps.android.digitaltwin.entity.network.wifi.WifiSecurityMode
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import de.telnevio.apps.android.digitaltwin.network.endpoint.network.wifi.v2.model.ApiWifiSecurityModeV2

import jsonpatch.JsonPatchItem

import de.telnevio.apps.android.core.AppResult

import wifi.WifiApiService

import app.device2.GarvaVoRequestType.ComponentId

import app.api7.TaskStatusApiService

import client.ApiClient
import client.ApiConfig

class WifiApiDataSourceV2Impl(
    apiClient: ApiClient,
    apiConfig: ApiConfig,
    val wifiApiService: WifiApiService,
    private val taskStatusApiService: TaskStatusApiService,
) : DigitalTwinApiDataSource(apiClient, apiConfig) {
    fun setWifiConfiguration(
        ssid: String,
        psk: String,
        security: WifiSecurityMode,
        ipV4InterfaceSetting: IpV4InterfaceSetting?,
        componentId: ComponentId,
    ): Flow<AppResult<Unit>> {
        // The patch length follows the inputs. Without an IP setting it has four operations. With
        // DHCP on it has five. With DHCP off it has nine, four of which carry the possibly null
        // static address fields.
        val payloadJsonPatch =
            buildList {
                // Setting a configuration always switches Wi-Fi on as well, whatever its previous
                // state.
                add(JsonPatchItem(ApiJsonPatchOperation.Replace, "/wifi/configuration/isWifiEnabled", true))
                add(JsonPatchItem(ApiJsonPatchOperation.Replace, "/wifi/configuration/ssid", ssid))
                add(JsonPatchItem(ApiJsonPatchOperation.Replace, "/wifi/configuration/psk", psk))
                add(
                    JsonPatchItem(
                        ApiJsonPatchOperation.Replace,
                        "/wifi/configuration/securityMode",
                        when (security) {
                            WifiSecurityMode.WPA -> ApiWifiSecurityModeV2.WPA
                            WifiSecurityMode.WPA2 -> ApiWifiSecurityModeV2.WPA2
                            WifiSecurityMode.WPA3 -> ApiWifiSecurityModeV2.WPA3
                            WifiSecurityMode.Unsupported -> ApiWifiSecurityModeV2.Unsupported
                        }.value,
                    ),
                )
                // A null setting leaves the `/tcp` fields out entirely rather than resetting them.
                if (ipV4InterfaceSetting != null) {
                    addAll(
                        buildList {
                            add(
                                JsonPatchItem(
                                    ApiJsonPatchOperation.Replace,
                                    "/tcp/isDhcpEnabled",
                                    ipV4InterfaceSetting.dhcpEnabled,
                                ),
                            )
                            // Static address fields are patched only when DHCP is disabled,
                            // matching the ethernet update.
                            if (!ipV4InterfaceSetting.dhcpEnabled) {
                                addAll(
                                    listOf(
                                        JsonPatchItem(
                                            ApiJsonPatchOperation.Replace,
                                            "/tcp/ipAddress",
                                            ipV4InterfaceSetting.ipAddress,
                                        ),
                                        JsonPatchItem(
                                            ApiJsonPatchOperation.Replace,
                                            "/tcp/subnetMask",
                                            ipV4InterfaceSetting.subnetMask,
                                        ),
                                        JsonPatchItem(
                                            ApiJsonPatchOperation.Replace,
                                            "/tcp/gateway",
                                            ipV4InterfaceSetting.gateway,
                                        ),
                                        JsonPatchItem(
                                            ApiJsonPatchOperation.Replace,
                                            "/tcp/dnsServer",
                                            ipV4InterfaceSetting.dnsServer,
                                        ),
                                    ),
                                )
                            }
                        },
                    )
                }
            }
        // The result completes after the task check alone; no read confirms the new configuration.
        return execute(
            { wifiApiService.setWifiConfiguration(componentId, payloadJsonPatch) },
            { result -> result.map { it.taskUrl } },
        ).verifyTaskStatus(
            { taskUrl -> taskStatusApiService.getTaskStatus(taskUrl) },
            { result -> result.map { } },
        )
    }

    /**
     * The flag is passed directly to the service instead of through a JSON Patch, unlike
     * `setWifiConfiguration`.
     */
    fun setWifiEnabled(
        componentId: ComponentId,
        isWifiEnabled: Boolean,
    ): Flow<AppResult<Unit>> =
        execute(
            { wifiApiService.setWifiEnabled(componentId, isWifiEnabled) },
            { result -> result.map { it.taskUrl } },
        ).verifyTaskStatus(
            { taskUrl -> taskStatusApiService.getTaskStatus(taskUrl) },
            { result -> result.map { } },
        )

    /**
     * Starts a scan as a tracked task; the returned flow reports only task completion, not scan
     * results.
     */
    fun setWifiScanning(
        componentId: ComponentId,
    ): Flow<AppResult<Unit>> =
        execute(
            { wifiApiService.setWifiScanning(componentId) },
            { result -> result.map { it.taskUrl } },
        ).verifyTaskStatus(
            { taskUrl -> taskStatusApiService.getTaskStatus(taskUrl) },
            { result -> result.map { } },
        )
}
