package u7

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so an instance may carry none of them.
 */
data class ApiCheckUserResponse(
    @b_2("identifier") val identifier: String? = null,
    @b_2("firstName") val firstName: String? = null,
    @b_2("lastName") val lastName: String? = null,
    @b_2("cultureName") val cultureName: String? = null,
)
