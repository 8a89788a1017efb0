/*
 * Holds an access token and a refresh token, with their expiry data and token type.
 */
package app.auth.model

data class UserToken(
    val token: String,
    val tokenExpiresAt: Long,
    val refreshToken: String,
    val refreshTokenExpiresAt: Long,
    val refreshTokenCanExpire: Boolean,
    val tokenType: String
)
