package apitoken

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable with a null default, so a response missing any key still deserializes.
 */
public data class ApiTokenV1(
    @b_2("access_token") val accessToken: String? = null,
    @b_2("expires_in") val accessExpiresIn: Int? = null,
    @b_2("refresh_token") val refreshToken: String? = null,
    @b_2("token_type") val tokenType: String? = null,
    @b_2("uiIdleTime") val uiIdleTime: String? = null,
)
