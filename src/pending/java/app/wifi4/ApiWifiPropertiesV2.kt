/*
 * Gson model pairing a wifi configuration with its state; both are var, so they can be replaced
 * after parsing.
 */
package app.wifi4

import com.google.gson.annotations.SerializedName
import de.telnevio.apps.android.digitaltwin.network.endpoint.network.wifi.v2.model.ApiWifiStateV2

data class ApiWifiPropertiesV2(
    @SerializedName("configuration") var configuration: ApiWifiConfigurationV2? = null,
    @SerializedName("state") var state: ApiWifiStateV2? = null
)
