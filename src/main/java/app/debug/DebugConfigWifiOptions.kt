/*
 * Nested Wi-Fi debug settings: a change flag plus ssid and psk strings, all nullable.
 */
package app.debug

import com.google.gson.annotations.SerializedName

data class DebugConfigWifiOptions(
    @SerializedName("shouldChangeWifi")
    val shouldChangeWifi: Boolean? = null,
    @SerializedName("ssid")
    val ssid: String? = null,
    @SerializedName("psk")
    val psk: String? = null
)
