/*
 * Adds the stored token as an Authorization header to outgoing requests. When only the access
 * token has expired it first asks the repository for a refresh. When that fails, or both tokens
 * have expired, it notifies Logout and answers with a made-up 401 response, so the request never
 * reaches the network.
 */
package de.telnevio.sdk

import de.telnevio.sdk.connectivity.LocalSession
import de.telnevio.sdk.repository.LoginRepository

import java.net.HttpURLConnection

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class AuthorizationInterceptor(
    private val loginRepository: LoginRepository,
    private val localSession: LocalSession,
    private val logout: Logout
) : Interceptor {

    private val mediaTypeJSON = "application/json;charset=UTF-8"

    private val logoutMessage = "Access and refresh tokens expired. Logout."

    override fun intercept(chain: Interceptor.Chain): Response {
        // The order of checks matters: a valid access token is used directly, and a refresh is
        // tried only while the refresh token is still valid.
        val loginData = localSession.get()
        return when {
            !loginData.isTokenExpired() -> addHeadersAndProceed(chain)
            !loginData.isRefreshTokenExpired() -> {
                // The result is matched on Success or Error, so a failed refresh logs out instead
                // of sending a stale token.
                when (loginRepository.refreshToken()) {
                    is Success -> addHeadersAndProceed(chain)
                    is Error -> logout(chain)
                }
            }
            else -> logout(chain)

        }
    }

    private fun addHeadersAndProceed(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // The session is read again here rather than reused from intercept, so the header carries
        // whatever token the session holds after a refresh.
        val loginData = localSession.get()
        builder.addHeader("Authorization", loginData.tokenType + " " + loginData.token)

        return chain.proceed(builder.build())
    }

    private fun logout(chain: Interceptor.Chain): Response {
        // Listeners are notified before the synthetic response is built and returned.
        logout.onAuthExpired()

        // OkHttp's Response.Builder needs a request, a protocol, a message and a code before
        // build, so each is set here. The JSON body repeats the 401 code and the logout message
        // for callers that parse error bodies.
        return Response.Builder()
            .code(HttpURLConnection.HTTP_UNAUTHORIZED)
            .message(logoutMessage)
            .request(chain.request())
            .body(
                "{ \"code\": ${HttpURLConnection.HTTP_UNAUTHORIZED}, \"message\": \"$logoutMessage\"}"
                    .toResponseBody(mediaTypeJSON.toMediaType())
            )
            .protocol(Protocol.HTTP_2)
            .build()
    }
}
