/*
 * Gson model of the wifi configuration: whether wifi is on, the network name, its security mode
 * and whether a scan is running.
 */
package app.wifi4

import com.google.gson.annotations.SerializedName
import de.telnevio.apps.android.digitaltwin.network.endpoint.network.wifi.v2.model.ApiWifiSecurityModeV2

data class ApiWifiConfigurationV2(
    @SerializedName("isWifiEnabled") val isWifiEnabled: Boolean? = null,
    @SerializedName("ssid") val ssid: String? = null,
    @SerializedName("securityMode") val securityMode: ApiWifiSecurityModeV2? = null,
    @SerializedName("isScanning") val isScanning: Boolean? = null
)
