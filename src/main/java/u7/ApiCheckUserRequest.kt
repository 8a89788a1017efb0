/*
 * Request body carrying one email address, which Gson writes under the JSON key eMail.
 */
package u7

import com.google.gson.annotations.SerializedName

internal data class ApiCheckUserRequest(
    @SerializedName("eMail") val email: String,
)
