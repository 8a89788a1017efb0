/*
 * Retries a request that got HTTP 401 by refreshing the token and resending the original request
 * with the new auth header. OkHttp calls this synchronously, so runBlocking waits for the refresh
 * flow to finish.
 */
package de.telnevio.apps.android.api.data.network.authenticator

import auth.withAuthHeader
import auth.UserTokenStore
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import app.apierror.Resource
import app.auth.model.TokenStore
import kotlin.coroutines.EmptyCoroutineContext
import java.net.HttpURLConnection

class TokenAuthenticator(
    private val authRepository: UserTokenStore,
    private val tokenStore: TokenStore,
) : Authenticator {
    override fun authenticate(
        route: Route?,
        response: Response,
    ): Request? {
        // Any other status returns null, which tells OkHttp not to retry.
        if (response.code != HttpURLConnection.HTTP_UNAUTHORIZED) return null

        return runBlocking(EmptyCoroutineContext) {
            authRepository
                .refreshToken()
                .filter { it !is Resource.Loading }
                .first()
                .takeIf { it is Resource.Success }
                ?.let {
                    tokenStore.get()?.let {
                        return@runBlocking response.request.withAuthHeader(it)
                    }
                }

            // Reached when the refresh fails or no token is stored afterwards. Null stops the
            // retry.
            null
        }
    }
}
