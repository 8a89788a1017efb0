/*
 * Gson model pairing a device's product identification code with its registration identifier.
 */
package registration

import com.google.gson.annotations.SerializedName

data class ApiPreRegistrationCheckDevice(
    @SerializedName("productIdentificationCode")
    val productIdentificationCode: String,
    @SerializedName("registrationIdentifier")
    val registrationIdentifier: String,
)
