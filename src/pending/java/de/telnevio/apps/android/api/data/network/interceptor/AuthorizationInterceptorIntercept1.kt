/*
 * Decides how one request is sent, based on the stored token. Without a token, or with both tokens
 * expired, the request goes out unauthenticated. An expired access token triggers a refresh.
 * Otherwise the auth header is attached.
 */
package de.telnevio.apps.android.api.data.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
  * @see: See [AuthorizationInterceptor.intercept].
  */
private class AuthorizationInterceptorIntercept1(
    private val interceptor: AuthorizationInterceptor,
    private val chain: Interceptor.Chain,
) {
    suspend operator fun invoke(): Response {
        val existingToken = interceptor.tokenStore.get() ?: return interceptor.proceedWithoutAuth(chain)

        if (System.currentTimeMillis() > existingToken.tokenExpiresAt) {
            // The refresh token only counts as expired when refreshTokenCanExpire is true. Both
            // sides are epoch milliseconds.
            return when (existingToken.refreshTokenCanExpire && existingToken.refreshTokenExpiresAt < System.currentTimeMillis()) {
                true -> interceptor.proceedWithoutAuth(chain)
                false -> interceptor.tryRefresh(chain)
            }
        }

        return interceptor.addAuthAndProceed(chain)
    }
}
