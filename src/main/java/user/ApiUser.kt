/*
 * Gson model of a user; each field maps to the JSON key of the same name and may be null,
 * including address.
 */
package user

import com.google.gson.annotations.SerializedName

data class ApiUser(
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("culture")
    val culture: String?,
    @SerializedName("address")
    val address: ApiUserAddress?,
)
