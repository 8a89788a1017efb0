/*
 * Gson model of an IP scan's address range and port range, both strings.
 */
package app.devices.api

import com.google.gson.annotations.SerializedName

public data class ApiIpScanConfigurationV2(
    @SerializedName("addressRange") val addressRange: String? = null,
    @SerializedName("portRange") val portRange: String? = null,
)
