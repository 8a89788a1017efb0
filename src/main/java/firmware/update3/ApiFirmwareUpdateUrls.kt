/*
 * Gson model wrapping the firmwareUpdateUrls array; if the array is absent, urls is null rather
 * than empty.
 */
package firmware.update3

import com.google.gson.annotations.SerializedName

data class ApiFirmwareUpdateUrls(
    @SerializedName("firmwareUpdateUrls") val urls: List<ApiFirmwareUpdateUrl>? = null,
)
