/*
 * Signs a user in or renews tokens through the login service and keeps the result in a
 * LocalSession. login and refreshToken both check connectivity, execute the request synchronously
 * and hand a 2xx response to parseSuccessfulResponse. That method turns relative expiry seconds
 * into absolute epoch-millisecond times and saves the Login before returning it. Non-2xx error
 * bodies go to parseApiLoginError, and thrown exceptions become error reasons. refreshToken builds
 * its request from whatever localSession.get() returns, which parseSuccessfulResponse writes.
 */
package de.telnevio.sdk.repository

import com.google.gson.JsonParseException
import de.telnevio.sdk.Error as SMAError
import de.telnevio.sdk.Error.Reason
import de.telnevio.sdk.Result
import de.telnevio.sdk.SMA
import de.telnevio.sdk.Success
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.sdk.connectivity.LocalSession
import de.telnevio.sdk.entity.Login
import de.telnevio.sdk.helper.parseApiLoginError
import de.telnevio.sdk.rest.LoginApiService
import de.telnevio.sdk.rest.model.ApiLogin
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import retrofit2.Response

class LoginRepositoryImpl internal constructor(
    private val connectivity: Connectivity,
    private val loginApiService: LoginApiService,
    private val localSession: LocalSession
) : LoginRepository {

    companion object {
        /**
         * A refresh lifetime of exactly this many seconds marks the refresh token as one that does
         * not expire.
         */
        private const val TOKEN_NEVER_EXPIRES = 0L
    }

    /**
     * Reads straight from the local session without any network access.
     */
    override fun getCurrentLogin(): Login {
        return localSession.get()
    }

    override fun deleteCurrentLogin(): Result<Boolean> {
        return localSession.delete()
    }

    override fun login(email: String, password: String): Result<Login> {
        return if (connectivity.isConnectedToInternet()) {
            try {
                // Sends the credentials as a password grant together with SMA.clientId and
                // SMA.clientSecret.
                val call = loginApiService.login(loginParams(email, password))
                val response = call.execute()
                return if (response.isSuccessful) {
                    // The email comes from the caller, not from the response body, and is stored
                    // with the tokens.
                    parseSuccessfulResponse(response, email)
                } else {
                    parseApiLoginError(response.errorBody())
                }
            } catch (e: Exception) {
                when (e) {
                    is SocketTimeoutException, is UnknownHostException -> SMAError(
                        Reason.SERVER_CONNECTION,
                        e
                    )
                    is JsonParseException -> SMAError(
                        Reason.API_MODEL_PARSING,
                        e
                    )
                    else -> SMAError(
                        Reason.UNKNOWN,
                        e
                    )
                }
            }
        } else {
            SMAError(
                Reason.NO_INTERNET,
                Throwable("No internet connection")
            )
        }
    }

    override fun refreshToken(): Result<Login> {
        val currentLogin = localSession.get()
        // An expired refresh token is rejected locally, before connectivity is checked or any
        // request is sent.
        return if (currentLogin.isRefreshTokenExpired()) {
            SMAError(
                Reason.EXPIRED_TOKEN,
                Throwable("Refresh token expired")
            )
        } else {
            if (connectivity.isConnectedToInternet()) {
                try {
                    val call = loginApiService.refreshToken(refreshTokenParams(currentLogin.refreshToken))
                    val response = call.execute()
                    return if (response.isSuccessful) {
                        // Reuses the email of the stored login so that the renewed Login carries
                        // it forward.
                        parseSuccessfulResponse(response, currentLogin.email)
                    } else {
                        parseApiLoginError(response.errorBody())
                    }
                } catch (e: Exception) {
                    // Uses the same exception-to-reason mapping as login.
                    when (e) {
                        is SocketTimeoutException, is java.net.UnknownHostException -> SMAError(
                            Reason.SERVER_CONNECTION,
                            e
                        )
                        is JsonParseException -> SMAError(
                            Reason.API_MODEL_PARSING,
                            e
                        )
                        else -> SMAError(
                            Reason.UNKNOWN,
                            e
                        )
                    }
                }
            } else {
                SMAError(
                    Reason.NO_INTERNET,
                    Throwable("No internet connection")
                )
            }
        }
    }

    private fun loginParams(email: String, password: String) = mapOf(
        "grant_type" to "password",
        "username" to email,
        "password" to password,
        "client_id" to SMA.clientId,
        "client_secret" to SMA.clientSecret
    )

    /**
     * Uses the refresh_token grant with the same client credentials as loginParams.
     */
    private fun refreshTokenParams(refreshToken: String) = mutableMapOf(
        "grant_type" to "refresh_token",
        "refresh_token" to refreshToken,
        "client_id" to SMA.clientId,
        "client_secret" to SMA.clientSecret
    )

    /**
     * All five token fields must be present. If any of them is null, nothing is saved and
     * UNEXPECTED_API_RESULT is returned.
     */
    private fun parseSuccessfulResponse(response: Response<ApiLogin?>, email: String): Result<Login> {
        response.body()?.let {
            val token = it.accessToken
            val refreshToken = it.refreshToken
            val tokenExpires = it.tokenExpiresInSeconds
            val refreshTokenExpires = it.refreshExpiresInSeconds
            val tokenType = it.tokenType

            return if (
                token != null &&
                refreshToken != null &&
                tokenExpires != null &&
                refreshTokenExpires != null &&
                tokenType != null
            ) {
                // Both expiry times share this one clock reading. For example, with tokenExpires
                // 3600 and a current time of T ms, tokenExpiresAt is T + 3,600,000.
                val currentTimeMilliseconds = System.currentTimeMillis()
                // When refreshTokenExpires is 0, refreshTokenCanExpire is false and
                // refreshTokenExpiresAt equals the current time, so that timestamp alone does not
                // describe the refresh token's lifetime.
                val login =  Login(
                    email = email,
                    token = token,
                    tokenExpiresAt = currentTimeMilliseconds + TimeUnit.SECONDS.toMillis(tokenExpires),
                    refreshToken = refreshToken,
                    refreshTokenExpiresAt = currentTimeMilliseconds +  TimeUnit.SECONDS.toMillis(refreshTokenExpires),
                    refreshTokenCanExpire = refreshTokenExpires != TOKEN_NEVER_EXPIRES,
                    tokenType = tokenType
                )
                // Saving happens before Success is returned, so a later getCurrentLogin or
                // refreshToken sees this login. An exception from save lands in the caller's try
                // and is reported as UNKNOWN.
                localSession.save(login)
                Success(login)
            } else {
                SMAError(
                    Reason.UNEXPECTED_API_RESULT,
                    Throwable("ApiLogin contains null values.")
                )
            }
        } ?: return SMAError(
            Reason.UNEXPECTED_API_RESULT,
            Throwable("ApiLogin is null.")
        )
    }

}
