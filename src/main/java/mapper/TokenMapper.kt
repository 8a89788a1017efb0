package mapper

import app.auth.model.UserToken
import auth.token.TokenResponse

/**
 * Maps the token endpoint's answer to a [UserToken] with absolute expiry times (epoch
 * milliseconds, from the device clock at mapping time).
 */
object TokenMapper {
    /**
     * A refresh lifetime of zero seconds means the refresh token does not expire (offline tokens).
     */
    private const val TOKEN_NEVER_EXPIRES = 0L

    /** Null when the answer lacks the access token, its lifetime, the refresh token or the type. */
    fun toUserToken(response: TokenResponse, now: Long = System.currentTimeMillis()): UserToken? {
        val accessToken = response.getAccessToken() ?: return null
        val expiresIn = response.getExpiresIn() ?: return null
        val refreshToken = response.getRefreshToken() ?: return null
        val tokenType = response.getTokenType() ?: return null
        val refreshExpiresIn = response.getRefreshExpiresIn() ?: TOKEN_NEVER_EXPIRES
        return UserToken(
            token = accessToken,
            tokenExpiresAt = now + expiresIn * 1000,
            refreshToken = refreshToken,
            refreshTokenExpiresAt = now + refreshExpiresIn * 1000,
            refreshTokenCanExpire = refreshExpiresIn != TOKEN_NEVER_EXPIRES,
            tokenType = tokenType,
        )
    }
}
