package api.preregistration

import com.google.gson.annotations.SerializedName as b_2
import registration.PreRegistrationCheckDevice

/**
 * Field names come from the b_2 annotations; a null plantPassword is passed through.
 */
internal data class ApiPreRegistrationCheckRequest(
    @b_2("preRegistrationCheckDevices") private val devices: List<PreRegistrationCheckDevice>,
    @b_2("plantPassword") private val plantPassword: String?
)
