/*
 * Gson model of one firmware update entry, holding image id, name and download url, each nullable,
 * mutable and null by default.
 */
package firmware.update3

import com.google.gson.annotations.SerializedName
import de.telnevio.data.remoteconfig.datasource.model.firmwareupdateurls.ApiImageId

data class ApiFirmwareUpdateUrl(
    @SerializedName("imageId") var imageId: ApiImageId? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("url") var url: String? = null,
)
