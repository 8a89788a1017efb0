package de.telnevio.apps.android.universe.network.interceptor

import app.universe.factory.UniverseBaseUrlConfiguration
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import kotlin.coroutines.EmptyCoroutineContext

/**
 * An [Interceptor] that replaces the host, scheme and port of a request URL
 * while reusing its path.
 *
 * This interceptor synchronously fetches a [UniverseBaseUrlConfiguration] provided by the passed [configuration]
 * to then replace the request URL's host, scheme and port with the Universe base URL following the
 * provided [configuration]. Only the host, scheme and port are replaced, the request's path is preserved.
 */
internal class UniverseBaseUrlInterceptor(
    private val configuration: suspend () -> UniverseBaseUrlConfiguration
) : Interceptor {

    /**
     * Runs on OkHttp's calling thread, so a slow configuration lookup stalls that request until it
     * returns.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // The delegation method of an Interceptor is synchronous and to kind of
        // simplify things we just block here until the base URL configuration is available.
        val baseUrlConfiguration: UniverseBaseUrlConfiguration = runBlocking(EmptyCoroutineContext) { configuration() }
        val request: Request = chain.request()
        val requestUrl: HttpUrl = request.url
        // Only scheme, host and port come from the configuration; any path on the base URL is
        // kept, with the request's segments appended after it.
        val requestUrlWithNewBase: HttpUrl? = requestUrl
            .newBuilder(baseUrlConfiguration.toBaseUrl())
            ?.also { urlBuilder ->
                // `newBuilder(String)` drops the request's path, hence we copy over the path segments.
                requestUrl.pathSegments.forEach(urlBuilder::addEncodedPathSegment)

                // The query is copied as encoded text so it reaches the new base unchanged;
                // without it every query parameter would be lost.
                urlBuilder.encodedQuery(requestUrl.encodedQuery)
            }
            ?.build()

        // If the base URL cannot be parsed, newBuilder returns null and the request goes out with
        // its original URL.
        val requestWithNewUrl = request.newBuilder()
            .url(requestUrlWithNewBase ?: requestUrl)
            .build()
        return chain.proceed(requestWithNewUrl)
    }
}
