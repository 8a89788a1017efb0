/*
 * Gson fills this class from a token response: access and refresh tokens, their lifetimes and the
 * token type, each read-only through a getter.
 */
package auth.token

import com.google.gson.annotations.SerializedName

class TokenResponse
{
    @SerializedName("access_token")
    private var accessToken: String? = null

    // Every field stays null when its JSON key is absent, so callers must handle null.
    @SerializedName("expires_in")
    private var expiresIn: Long? = null

    @SerializedName("refresh_token")
    private var refreshToken: String? = null

    @SerializedName("refresh_expires_in")
    private var refreshExpiresIn: Long? = null

    @SerializedName("token_type")
    private var tokenType: String? = null

    fun getAccessToken(): String?
    {
        return accessToken
    }

    fun getRefreshExpiresIn(): Long?
    {
        return refreshExpiresIn
    }

    fun getRefreshToken(): String?
    {
        return refreshToken
    }

    fun getExpiresIn(): Long?
    {
        return expiresIn
    }

    fun getTokenType(): String?
    {
        return tokenType
    }

}
