package api.preregistration

import com.google.gson.annotations.SerializedName as b_2
import registration.ApiPreRegistrationCheckDevice as PreRegistrationCheckDevice

/**
 * Field names come from the b_2 annotations; a null plantPassword is passed through.
 */
data class ApiPreRegistrationCheckRequest(
    @b_2("preRegistrationCheckDevices") private val devices: List<PreRegistrationCheckDevice>,
    @b_2("plantPassword") private val plantPassword: String?
)
