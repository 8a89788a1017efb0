/*
 * Gson model holding an optional supported-devices-by-type object, null when absent.
 */
package app.commissioning.model

import com.google.gson.annotations.SerializedName

data class ApiCommissioningSupportedDevices(
    @SerializedName("supportedDevicesByType")
    val supportedDevicesByType: ApiSupportedDevicesByType? = null
)
