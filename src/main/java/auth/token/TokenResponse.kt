package auth.token

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so callers must null-check each getter's result.
 */
class TokenResponse
{
    @b_2("access_token")
    private var accessToken: String? = null

    // Nullable Long keeps a missing lifetime distinct from a zero one.
    @b_2("expires_in")
    private var expiresIn: Long? = null

    @b_2("refresh_token")
    private var refreshToken: String? = null

    @b_2("refresh_expires_in")
    private var refreshExpiresIn: Long? = null

    @b_2("token_type")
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
