/*
 * Declares the credential store contract: the authorization header, refresh token and username,
 * expiry checks for the tokens, and operations to save or clear them.
 */
package de.telnevio.data.user.login.source.local.pref

import de.telnevio.domain.login.entities.LoginEntity

interface UserCredential {
    val authorizationHeader: String
    val refreshToken: String?
    val username: String?

    fun isRefreshTokenExpired(): Boolean
    fun isTokenExpired(): Boolean

    fun clear()
    fun saveUsername(email: String)
    fun saveUserAuthorization(authorization: LoginEntity)

}
