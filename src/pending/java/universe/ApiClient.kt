/*
 * Builds and caches one Retrofit instance whose OkHttp client passes tokenProvider to
 * UniverseBaseUrlInterceptor, adds a header from sessionStore, logs traffic and hands 401
 * responses to UniverseRefreshAuthenticator tied to authStore. getRetrofit assembles the client on
 * its first call and afterwards returns the stored instance.
 */
package universe

import app.di.scoped.LocationManagerDefinition
import app.interceptor.LoggingInterceptor
import app.universe.factory.ConfigurationChangeHandler
import app.universe.factory.RegistryLookupFactoryAlt
import app.universe.factory.UniverseBaseUrlConfiguration
import com.google.gson.GsonBuilder
import de.telnevio.apps.android.universe.network.authenticator.AuthorizationHeaderInterceptor
import de.telnevio.apps.android.universe.network.authenticator.UniverseRefreshAuthenticator
import de.telnevio.apps.android.universe.network.interceptor.UniverseBaseUrlInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import javax.net.ssl.SSLContext

/**
 * Class provides retrofit-client configured specifically for the universe API.
 * The client is created on first use and reused afterwards.
 */
class ApiClient constructor(
    private val tokenProvider: suspend () -> UniverseBaseUrlConfiguration,
    private val sessionStore: RegistryLookupFactoryAlt,
    private val authStore: ConfigurationChangeHandler
) {

    private var retrofit: Retrofit? = null
    private val trustManager = FragmentNavCallback()
    /**
     * Each pattern matches any case-sensitive text containing token or admin.
     */
    private val cookieJar = LoggingInterceptor().apply {
        sensitivePatterns = listOf(
                Pattern.compile(".*token.*"),
                Pattern.compile(".*admin.*"))
    }

    fun getRetrofit(): Retrofit {
        // While retrofit is set nothing is rebuilt; the new instance is stored by also below.
        return retrofit ?: run {
            val gson = GsonBuilder().create()
            val build = OkHttpClient.Builder()
            val sessionAbortService = LocationManagerDefinition(1)
            val authenticator = UniverseRefreshAuthenticator(sessionAbortService, authStore)
            build.apply {
                // OkHttp runs application interceptors in the order added, so the logger sees the
                // request after the base URL and header steps.
                addInterceptor(UniverseBaseUrlInterceptor(tokenProvider))
                // OkHttp sends any request the authenticator returns as a follow-up without
                // rerunning the application interceptors.
                this.authenticator(authenticator)
                addInterceptor(AuthorizationHeaderInterceptor(sessionStore))
                addInterceptor(cookieJar)
                connectTimeout(5, TimeUnit.MINUTES)
                readTimeout(40, TimeUnit.SECONDS)
                writeTimeout(10, TimeUnit.MINUTES)
                // A failed connection reaches the caller as an error instead of being retried on
                // another route.
                retryOnConnectionFailure(false)

                val trustManager = trustManager
                val sslContext = SSLContext.getInstance("SSL")
                sslContext.init(null, arrayOf(trustManager), SecureRandom())
                // sslSocketFactory takes the same trust manager that initialised the context.
                sslSocketFactory(sslContext.socketFactory, trustManager)
                val pinningHostnameVerifier = AuthApiDataSourceV1Impl()
                hostnameVerifier(pinningHostnameVerifier)
            }
            Retrofit.Builder().apply {
                addConverterFactory(GsonConverterFactory.create(gson))
                client(build.build())
                // Relative service paths resolve against this base URL before any interceptor sees
                // the request.
                baseUrl("http://not.used")
            }.build().also {
                this.retrofit = it
            }
        }
    }
}
