/*
 * Gson model of a user's address; every field is a nullable string keyed by its own name.
 */
package user

import com.google.gson.annotations.SerializedName

data class ApiUserAddress(
    @SerializedName("city")
    val city: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("phoneNumber")
    val phoneNumber: String?,
    @SerializedName("street")
    val street: String?,
    @SerializedName("streetNo")
    val streetNo: String?,
    @SerializedName("zipCode")
    val zipCode: String?,
)
