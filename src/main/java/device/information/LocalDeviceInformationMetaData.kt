/*
 * Gson model that reads the "META" JSON object as device information entries keyed by string.
 */
package device.information

import com.google.gson.annotations.SerializedName

data class LocalDeviceInformationMetaData(
    @SerializedName("META") val map: Map<String, LocalDeviceInformation>?
)
