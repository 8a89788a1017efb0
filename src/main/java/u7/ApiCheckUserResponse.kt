/*
 * Gson-mapped description of a user: identifier, first name, last name and culture name, each
 * nullable and defaulting to null.
 */
package u7

import com.google.gson.annotations.SerializedName

data class ApiCheckUserResponse(
    @SerializedName("identifier") val identifier: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("cultureName") val cultureName: String? = null,
)
