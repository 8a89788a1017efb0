/*
 * Gson model of one wifi network: its ssid, signal strength, the security modes it offers (JSON
 * key "securityModes") and an isSupported flag.
 */
package app.wifi4

import com.google.gson.annotations.SerializedName
import de.telnevio.apps.android.digitaltwin.network.endpoint.network.wifi.v2.model.ApiWifiSecurityModeV2

data class ApiWifiNetworkV2(
    @SerializedName("ssid") val ssid: String? = null,
    @SerializedName("signalStrength") val signalStrength: Int? = null,
    @SerializedName("securityModes") val apiWifiSecurityModes: List<ApiWifiSecurityModeV2>? = null,
    @SerializedName("isSupported") val isSupported: Boolean? = null
)
