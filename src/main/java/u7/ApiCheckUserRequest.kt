package u7

import com.google.gson.annotations.SerializedName as b_2

/**
 * Carries only the email address, which is required here.
 */
internal data class ApiCheckUserRequest(
    @b_2("eMail") val email: String,
)
