/*
 * Answers OkHttp authentication challenges by fetching fresh credentials and retrying the failed
 * request. authenticate limits retries, then blocks its thread on createRefreshTokenRequest. That
 * method stores a successful credential through tokenSaver and rebuilds the original request with
 * a replaced Authorization header. A failed fetch or any exception yields null, so OkHttp stops
 * and returns the response.
 */
package de.telnevio.apps.android.universe.network.authenticator

import app.apierror.Resource
import app.universe.factory.ConfigurationChangeHandler
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a0_2
import de.telnevio.apps.android.universe.Universe
import di.AuthenticatorDependency
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class UniverseRefreshAuthenticator(
    dependency: AuthenticatorDependency,
    private val tokenSaver: ConfigurationChangeHandler
) : Authenticator {

    private suspend fun createRefreshTokenRequest(response: Response): Request? = try {
        val authProvider = Universe.credentialsProvider.value
        when (val userToken = authProvider.fetchCredentials()) {
            is Resource.Success -> {
                tokenSaver.invoke(userToken.value)
                response.request.newBuilder()
                    .header(
                        "Authorization",
                        a0_2.a(userToken.value)
                    )
                    .build()
            }
            else -> null
        }
    } catch (ex: Exception) {
        null
    }


    override fun authenticate(route: Route?, response: Response): Request? {
        var responseCount = 0
        var localResponse = response
        // Counts earlier attempts through priorResponse: three prior responses give responseCount
        // 3 and another retry, while five give 5 and null.
        while (localResponse.priorResponse != null) {
            responseCount += 1
            localResponse = localResponse.priorResponse!!
        }

        return when {
            responseCount > 4 -> null
            else -> runBlocking { createRefreshTokenRequest(response) }
        }
    }
}
