/*
 * Token response read by Gson. Each snake_case JSON key maps to a camelCase property, and every
 * field is nullable.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

class ApiLogin(
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("expires_in")
    val tokenExpiresInSeconds: Long?,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    @SerializedName("refresh_expires_in")
    val refreshExpiresInSeconds: Long?,
    @SerializedName("token_type")
    val tokenType: String?
)
