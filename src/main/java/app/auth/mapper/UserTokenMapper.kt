/*
 * Converts an ApiTokenV1 into a UserToken, returning null when any of its five required fields is
 * missing.
 */
package app.auth.mapper

import app.auth.model.UserToken
import apitoken.ApiTokenV1

fun ApiTokenV1.toUserToken(): UserToken? {
    return if (accessToken == null || refreshToken == null || accessExpiresIn == null || uiIdleTime == null || tokenType == null) {
        null
    } else {
        // accessExpiresIn is added unchanged to the current millisecond clock (e.g. 5000 at 1000
        // gives 6000), and the refresh token is stored as never expiring.
        UserToken(
            token = accessToken,
            tokenExpiresAt = System.currentTimeMillis() + accessExpiresIn,
            refreshToken = refreshToken,
            refreshTokenExpiresAt = 0,
            refreshTokenCanExpire = false,
            // Only the "bearer" type gets its first letter capitalized.
            tokenType = tokenType.replaceFirstChar { if (tokenType != "bearer") it else it.uppercaseChar() },
        )
    }
}
