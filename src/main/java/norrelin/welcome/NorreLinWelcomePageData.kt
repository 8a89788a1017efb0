package norrelin.welcome

import com.google.gson.annotations.SerializedName as b_2

/**
 * Maps the firmware version field from the JSON key "fwVersion"; null when the key is absent.
 */
data class NorreLinWelcomePageDataV1(
    @b_2("fwVersion") val firmwareVersion: String?
)
