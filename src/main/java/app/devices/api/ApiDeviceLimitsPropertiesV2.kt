/*
 * Gson model holding the current registered device count and the maximum allowed count.
 */
package app.devices.api

import com.google.gson.annotations.SerializedName

public data class ApiDeviceLimitsPropertiesV2(
    @SerializedName("current") internal val currentRegisteredDevices: Int? = null,
    @SerializedName("max") internal val maxAllowedRegisteredDevices: Int? = null
)
