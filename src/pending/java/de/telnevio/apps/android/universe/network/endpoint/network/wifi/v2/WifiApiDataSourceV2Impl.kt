/*
 * Turns Wi-Fi setting changes into JSON Patch replace operations against a device API, and reads
 * the current Wi-Fi configuration back. Each write method builds its patch list and sends it
 * through wifiApi.patch inside callApi, together with an error mapper for that operation. It then
 * hands that flow to mapResult with a lambda that calls plantService.fetchPlant using the result's
 * id, plus a matching result mapper. The read path has no follow-up fetch and passes the
 * configuration call straight to callApi.
 */
package de.telnevio.apps.android.universe.network.endpoint.network.wifi.v2

import app.wifi.WifiConfiguration
import app.network2.PlantApi
import errors.ErrorManager
import de.telnevio.apps.android.core.AppResult
import client.ApiClient as Connectivity
import de.telnevio.apps.android.universe.entity.network.IpV4InterfaceSetting
import de.telnevio.apps.android.universe.entity.network.wifi.WifiSecurityMode
import de.telnevio.apps.android.universe.network.endpoint.UniverseApiDataSource
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import de.telnevio.apps.android.universe.network.endpoint.network.wifi.v2.model.ApiWifiSecurityModeV2
import jsonpatch.JsonPatchItem as JsonPatchEntry
import lc.ConfigurationErrorMapper
import lc.ConfigurationQueryMapper
import lc.ConfigurationResultMapper
import lc.EnabledErrorMapper
import lc.EnabledResultMapper
import lc.ScanningErrorMapper
import lc.ScanningResultMapper
import lc.WifiDataSource
import kotlinx.coroutines.flow.Flow

/**
 * Connectivity and errorManager go only to the UniverseApiDataSource base, whose callApi and
 * mapResult every method here uses; wifiApi carries the Wi-Fi requests and plantService the
 * follow-up plant fetch.
 */
class WifiApiDataSourceV2Impl(
    connectivity: Connectivity,
    errorManager: ErrorManager,
    private val wifiApi: WifiApiV2,
    private val plantService: PlantApi,
) : UniverseApiDataSource(connectivity, errorManager), WifiDataSource {

    /**
     * Saving a configuration always patches isWifiEnabled to true as well. The patch count depends
     * on setting: null gives 4 entries, DHCP on gives 5 (adding /tcp/isDhcpEnabled), and DHCP off
     * gives 9 (adding the four static address fields too).
     */
    override fun setWifiConfiguration(
        ssid: String,
        psk: String,
        mode: WifiSecurityMode,
        setting: IpV4InterfaceSetting?,
    ): Flow<AppResult<Unit>> {
        // The patch list is built once per call and reused by the request lambda
        val patches: ArrayList<JsonPatchEntry> =
            arrayListOf(
                JsonPatchEntry(
                    ApiJsonPatchOperation.Replace,
                    "/wifi/configuration/isWifiEnabled",
                    true
                ),
                JsonPatchEntry(
                    ApiJsonPatchOperation.Replace,
                    "/wifi/configuration/ssid",
                    ssid
                ),
                JsonPatchEntry(
                    ApiJsonPatchOperation.Replace,
                    "/wifi/configuration/psk",
                    psk
                ),
                JsonPatchEntry(
                    ApiJsonPatchOperation.Replace,
                    "/wifi/configuration/securityMode",
                    when (mode) {
                        // The when is used as an expression, so it must cover every
                        // WifiSecurityMode; a new domain mode without a branch stops compilation.
                        // The patch carries the API enum's value property, not the enum itself.
                        WifiSecurityMode.WPA -> ApiWifiSecurityModeV2.WPA
                        WifiSecurityMode.WPA2 -> ApiWifiSecurityModeV2.WPA2
                        WifiSecurityMode.WPA3 -> ApiWifiSecurityModeV2.WPA3
                        WifiSecurityMode.Unsupported -> ApiWifiSecurityModeV2.Unsupported
                    }.value
                )
            )

        // With a null setting no /tcp path is patched, so only the four Wi-Fi fields are sent.
        if (setting != null) {
            patches += arrayListOf<JsonPatchEntry>(
                JsonPatchEntry(
                    ApiJsonPatchOperation.Replace,
                    "/tcp/isDhcpEnabled",
                    setting.dhcpEnabled
                )
            ).apply {
                // Static addressing is only sent when DHCP is switched off
                if (!setting.dhcpEnabled) {
                    // When dhcpEnabled is true, none of these four /tcp paths is included; only
                    // the flag itself is patched.
                    addAll(
                        listOf(
                            JsonPatchEntry(
                                ApiJsonPatchOperation.Replace,
                                "/tcp/ipAddress",
                                setting.ipAddress
                            ),
                            JsonPatchEntry(
                                ApiJsonPatchOperation.Replace,
                                "/tcp/subnetMask",
                                setting.subnetMask
                            ),
                            JsonPatchEntry(
                                ApiJsonPatchOperation.Replace,
                                "/tcp/gateway",
                                setting.gateway
                            ),
                            JsonPatchEntry(
                                ApiJsonPatchOperation.Replace,
                                "/tcp/dnsServer",
                                setting.dnsServer
                            )
                        )
                    )
                }
            }
        }
        // callApi runs the patch with ConfigurationErrorMapper. Its result's id then feeds
        // fetchPlant, and ConfigurationResultMapper is handed to mapResult alongside it.
        return mapResult(
            callApi(
                { wifiApi.patch(patches) },
                ConfigurationErrorMapper(),
                null
            ),
            { plantResult -> plantService.fetchPlant(plantResult.id, "Plant:1") },
            ConfigurationResultMapper(),
        )
    }

    /**
     * The patch can only write true for isScanning; nothing here stops a scan. It uses the same
     * callApi and plant-fetch chain as the other writes, with the scanning mappers.
     */
    override fun setWifiScanning(): Flow<AppResult<Unit>> = mapResult(
        callApi(
            {
                wifiApi.patch(
                    listOf(
                        JsonPatchEntry(
                            ApiJsonPatchOperation.Replace,
                            "/wifi/configuration/isScanning",
                            true
                        )
                    )
                )
            },
            ScanningErrorMapper(),
            null
        ),
        { plantResult -> plantService.fetchPlant(plantResult.id, "Plant:1") },
        ScanningResultMapper(),
    )

    /**
     * Only the isWifiEnabled path is patched, so SSID, PSK, security mode and /tcp paths are not
     * part of this request.
     */
    override fun setWifiEnabled(enabled: Boolean): Flow<AppResult<Unit>> = mapResult(
        callApi(
            {
                wifiApi.patch(
                    listOf(
                        JsonPatchEntry(
                            ApiJsonPatchOperation.Replace,
                            "/wifi/configuration/isWifiEnabled",
                            enabled
                        )
                    )
                )
            },
            EnabledErrorMapper(),
            null
        ),
        { plantResult -> plantService.fetchPlant(plantResult.id, "Plant:1") },
        EnabledResultMapper(),
    )

    /**
     * This is a single read with fixed identifier arguments and no fetchPlant step.
     * ConfigurationQueryMapper sits in the slot where the write methods pass their error mappers,
     * and the third argument is null as in every callApi call here.
     */
    override fun getWifiConfiguration(): Flow<AppResult<WifiConfiguration>> = callApi(
        { wifiApi.getConfiguration("Plant:1", "IGULD:SELF") },
        ConfigurationQueryMapper(),
        null,
    )
}
