/*
 * Gson model of one device entry, holding a name and its regions; each field is null when the JSON
 * lacks it.
 */
package device.information

import com.google.gson.annotations.SerializedName
import de.telnevio.data.device_installation_universe.datasource.deviceinformation.model.LocalDeviceRegion

data class LocalDeviceInformation(
    @SerializedName("name") val name: String?,

    @SerializedName("regions") val regions: List<LocalDeviceRegion>?
)
