package app.di2

import android.content.Context
import app.auth.model.TokenStore
import auth.UserTokenStore
import auth.withAuthHeader
import de.telnevio.apps.android.api.data.network.authenticator.TokenAuthenticator
import auth2.AuthService
import auth4.SharedPrefsTokenStore
import com.google.gson.GsonBuilder
import datasource.AuthApiDatasource
import datasource.TokenEndpointDatasource
import de.telnevio.apps.android.api.SMABackend
import de.telnevio.installer.PREF_ENVIRONMENT
import de.telnevio.apps.android.api.repository.auth.AuthRepositoryImpl
import de.telnevio.sdk.rest.CurrentUserApiService
import device.CurrentUserRepository
import device.UserRepository
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The sign-in and account services that the start-up token check needs, built the way
 * ApiClient's providers build them (LoginApiProvider2: "login" service of the backend, Gson,
 * 40-second timeout). ApiClient and ServiceModule2, which also register these, wait in
 * src/pending on the shared network layer.
 */
internal val loginBackendModule: Module = module {
    // The environment that the backend selection stores ("_environment" in Installer_Pref, see
    // LoginActivity and auth4.EnvironmentStore); without one, ApiClient.backend's default PROD.
    single<SMABackend> {
        when (androidContext().getSharedPreferences("Installer_Pref", Context.MODE_PRIVATE).getInt(PREF_ENVIRONMENT, SMABackend.PROD.environmentId)) {
            SMABackend.VER.environmentId -> SMABackend.VER
            SMABackend.MOCK().environmentId -> SMABackend.MOCK()
            else -> SMABackend.PROD
        }
    }
    single<TokenStore> {
        SharedPrefsTokenStore(androidContext().getSharedPreferences("user_token", Context.MODE_PRIVATE))
    }
    single<AuthService> { retrofit(get<SMABackend>().buildUrl("login", true), null).create(AuthService::class.java) }
    single<AuthApiDatasource> {
        // The client id of the sign-in page's URL (AuthActivity) and the redirect of AuthApiDatasourceImpl;
        // the tree holds no client secret.
        TokenEndpointDatasource(get(), "YOUR_CLIENT_ID", "", "com.example.installer://login-passed")
    }
    single { AuthRepositoryImpl(get(), get()) }
    single<UserTokenStore> { get<AuthRepositoryImpl>() }
    single<CurrentUserApiService> {
        retrofit(get<SMABackend>().buildUrl("users", false), get(), TokenAuthenticator(get(), get())).create(CurrentUserApiService::class.java)
    }
    single<UserRepository> { CurrentUserRepository(get()) }
}

/**
 * A Retrofit over [baseUrl]; with a [tokenStore] each request carries the stored token and a 401
 * is answered by the [authenticator] (refresh, then the request again), as ApiClient's addAuth does.
 */
internal fun retrofit(baseUrl: String, tokenStore: TokenStore?, authenticator: TokenAuthenticator? = null): Retrofit {
    val client = OkHttpClient.Builder()
        .callTimeout(40L, TimeUnit.SECONDS)
        .apply {
            if (tokenStore != null) {
                addInterceptor { chain ->
                    val token = tokenStore.get()
                    chain.proceed(if (token == null) chain.request() else chain.request().withAuthHeader(token))
                }
            }
            authenticator?.let { authenticator(it) }
        }
        .build()
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        .build()
}
