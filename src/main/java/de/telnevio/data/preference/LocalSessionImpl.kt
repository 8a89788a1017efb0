/*
 * Stores the login session (email, tokens, expiry times, token type) in SharedPreferences and
 * reads it back as a Login. save writes every field with one apply. delete removes everything
 * except the email and then re-reads to confirm. get treats a stored email as the sign that a
 * session exists.
 */
package de.telnevio.data.preference

import android.content.SharedPreferences
import de.telnevio.sdk.Error
import de.telnevio.sdk.Result
import de.telnevio.sdk.Success
import de.telnevio.sdk.connectivity.LocalSession
import de.telnevio.sdk.entity.Login

internal class LocalSessionImpl(private val prefs: SharedPreferences) : LocalSession {
    override fun save(login: Login) {
        prefs.edit().apply {
            putString(KEY_EMAIL, login.email)
            putString(KEY_TOKEN, login.token)
            putString(KEY_REFRESH_TOKEN, login.refreshToken)
            putLong(KEY_TOKEN_EXPIRE_DATE, login.tokenExpiresAt)
            putLong(KEY_REFRESH_EXPIRE_DATE, login.refreshTokenExpiresAt)
            putBoolean(KEY_REFRESH_CAN_EXPIRE,login.refreshTokenCanExpire)
            putString(KEY_TOKEN_TYPE, login.tokenType)
        }.apply()
    }

    /**
     * The email key is kept, so after this, get still returns a Login with that email and an empty
     * token rather than NO_LOGIN. apply updates the in-memory values at once, so the get below
     * sees the removals. Error comes back only if the token is still non-empty.
     */
    override fun delete(): Result<Boolean> {
        prefs.edit().run {
            remove(KEY_TOKEN)
            remove(KEY_REFRESH_TOKEN)
            remove(KEY_TOKEN_EXPIRE_DATE)
            remove(KEY_REFRESH_EXPIRE_DATE)
            remove(KEY_REFRESH_CAN_EXPIRE)
            remove(KEY_TOKEN_TYPE)
            apply()
        }

        return if (get().token.isEmpty()) {
            Success(true)
        } else {
            Error(
                Error.Reason.UNKNOWN,
                Throwable("Can not delete current login data")
            )
        }
    }

    override fun get(): Login {
        // Only the email decides whether a Login is built. Missing tokens become "", missing
        // expiries 0, and refreshTokenCanExpire defaults to true.
        val email = prefs.getString(KEY_EMAIL, null)

        val login = if (email != null) {
            Login(
                email = email,
                token = prefs.getString(KEY_TOKEN, null) ?: "",
                tokenExpiresAt = prefs.getLong(KEY_TOKEN_EXPIRE_DATE, 0),
                refreshToken = prefs.getString(KEY_REFRESH_TOKEN, null) ?: "",
                refreshTokenExpiresAt = prefs.getLong(KEY_REFRESH_EXPIRE_DATE, 0),
                refreshTokenCanExpire = prefs.getBoolean(KEY_REFRESH_CAN_EXPIRE,true),
                tokenType = prefs.getString(KEY_TOKEN_TYPE, null) ?: ""
            )
        } else {
            Login.NO_LOGIN
        }

        return login
    }

    companion object {
        const val KEY_EMAIL = "email"
        const val KEY_TOKEN = "token"
        const val KEY_REFRESH_TOKEN = "refresh_token"
        const val KEY_TOKEN_EXPIRE_DATE = "token_expire_date"
        const val KEY_REFRESH_EXPIRE_DATE = "refresh_expire_date"
        const val KEY_REFRESH_CAN_EXPIRE = "refresh_can_expire"
        const val KEY_TOKEN_TYPE = "token_type"
    }
}
