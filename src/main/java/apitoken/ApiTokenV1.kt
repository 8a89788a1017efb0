/*
 * Gson-mapped token response holding the access and refresh tokens, the access lifetime, the token
 * type and an idle time kept as text; each field may be absent.
 */
package apitoken

import com.google.gson.annotations.SerializedName

public data class ApiTokenV1(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("expires_in") val accessExpiresIn: Int? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("token_type") val tokenType: String? = null,
    @SerializedName("uiIdleTime") val uiIdleTime: String? = null,
)
