/*
 * Runs as an OkHttp interceptor that rebuilds each request before it proceeds down the chain. It
 * adds an Authorization header from tokenProvider's value according to the request's
 * AuthorizationType tag.
 */
package de.telnevio.apps.android.universe.network.authenticator

import app.universe.factory.RegistryLookupFactoryAlt
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.a0_2
import okhttp3.Interceptor
import okhttp3.Response

internal class AuthorizationHeaderInterceptor(
    private val tokenProvider: RegistryLookupFactoryAlt
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // An untagged request defaults to ACCESS_TOKEN, so a call skips the header only when it is
        // explicitly tagged NONE.
        val tag = request.tag(AuthorizationType::class.java) ?: AuthorizationType.ACCESS_TOKEN

        when (tag) {
            AuthorizationType.ACCESS_TOKEN -> {
                request = request.newBuilder()
                    .addHeader("Authorization", a0_2.a(tokenProvider.invoke()))
                    .build()
            }

            AuthorizationType.NONE -> Unit // no authorization needed for this call
        }

        return chain.proceed(request)
    }
}
