package api.preregistration

import com.google.gson.annotations.SerializedName
import registration.ApiPreRegistrationCheckDevice as PreRegistrationCheckDevice

/**
 * Field names come from the SerializedName annotations; a null plantPassword is passed through.
 */
data class ApiPreRegistrationCheckRequest(
    @SerializedName("preRegistrationCheckDevices") private val devices: List<PreRegistrationCheckDevice>,
    @SerializedName("plantPassword") private val plantPassword: String?
)
