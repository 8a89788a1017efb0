/*
 * Holds the firmware version string that Gson reads from the JSON key fwVersion, or null when the
 * key is absent.
 */
package norrelin.welcome

import com.google.gson.annotations.SerializedName

data class NorreLinWelcomePageDataV1(
    @SerializedName("fwVersion") val firmwareVersion: String?
)
