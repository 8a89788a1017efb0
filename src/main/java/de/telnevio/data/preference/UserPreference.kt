/*
 * Provides user credentials by combining a cached username in SharedPreferences with the session
 * kept through LocalSession. Token expiry, the authorization header and the refresh token are read
 * from localSession.get() on every access. saveUserAuthorization uses the cached username as the
 * login email, so saveUsername needs to run first, or the email is saved as "".
 */
package de.telnevio.data.preference

import android.content.SharedPreferences
import de.telnevio.data.user.login.source.local.pref.UserCredential
import de.telnevio.domain.login.entities.LoginEntity
import de.telnevio.sdk.connectivity.LocalSession
import de.telnevio.sdk.entity.Login

internal class UserPreference(
    private val sharedPreferences: SharedPreferences,
    private val localSession: LocalSession
) : UserCredential {

    /**
     * A missing username, or a null from getString, reads as "".
     */
    override val username: String
        get() = sharedPreferences.getString(KEY_CACHED_USERNAME, "") ?: ""

    override fun isTokenExpired(): Boolean
        = localSession.get().isTokenExpired()

    override fun isRefreshTokenExpired(): Boolean
        = localSession.get().isRefreshTokenExpired()

    override fun saveUsername(email: String) {
        sharedPreferences.edit().apply {
            putString(KEY_CACHED_USERNAME, email)
        }.apply()
    }

    /**
     * Joins type and token with one space: tokenType "Bearer" and token "abc" give "Bearer abc".
     * After delete the email remains while both fields are "", so the header is a single space.
     */
    override val authorizationHeader: String get() {
        localSession.get().run {
            return "$tokenType $token"
        }
    }

    override fun saveUserAuthorization(authorization: LoginEntity) {
        localSession.save(
            Login(
                email = username,
                refreshToken = authorization.refreshToken,
                refreshTokenCanExpire = authorization.refreshTokenCanExpire,
                refreshTokenExpiresAt = authorization.refreshExpiresAt,
                token = authorization.accessToken,
                tokenExpiresAt = authorization.expiresAt,
                tokenType = authorization.tokenType
            )
        )
    }

    override val refreshToken: String get() {
        return localSession.get().refreshToken
    }

    /**
     * The Result from delete is ignored, and the cached username key is not removed.
     */
    override fun clear() {
        localSession.delete()
    }

    companion object {
        private const val KEY_CACHED_USERNAME = "username"
    }
}
