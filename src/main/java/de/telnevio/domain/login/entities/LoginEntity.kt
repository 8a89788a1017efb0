/*
 * Maps the SDK's Login into LoginEntity, deriving whether the refresh token can expire.
 */
package de.telnevio.domain.login.entities

import de.telnevio.sdk.entity.Login

data class LoginEntity(
    val accessToken: String,
    val expiresAt: Long,
    val refreshToken: String,
    val refreshExpiresAt: Long,
    val refreshTokenCanExpire: Boolean,
    val tokenType: String
)

/**
 * A refreshTokenExpiresAt of 0 gives refreshTokenCanExpire false, and any other value gives true.
 */
fun Login.map(): LoginEntity = LoginEntity(
    accessToken = token,
    expiresAt = tokenExpiresAt,
    refreshToken = refreshToken,
    refreshExpiresAt = refreshTokenExpiresAt,
    refreshTokenCanExpire = refreshTokenExpiresAt != 0L,
    tokenType = tokenType
)
