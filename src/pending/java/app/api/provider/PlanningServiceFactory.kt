/*
 * Each invoke builds a Retrofit implementation of TemplateListApi with its own OkHttp client and a
 * Gson converter.
 */
package app.api.provider

import com.google.gson.GsonBuilder
import de.telnevio.apps.android.api.ApiClient
import de.telnevio.apps.android.api.data.network.interceptor.AuthInterceptor
import app.network.api2.TemplateListApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class PlanningServiceFactory : () -> Any {
    override fun invoke(): Any {
        val gson = GsonBuilder().create()

        // Interceptors run in the order added, first the auth interceptor and then
        // ApiClient.preferences, which therefore has to be an OkHttp Interceptor; the 40-second
        // call timeout covers each whole call.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(ApiClient.authInterceptor.value as AuthInterceptor)
            .addInterceptor(ApiClient.preferences)
            .callTimeout(40, TimeUnit.SECONDS)
            .build()

        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(ApiClient.urlProvider.getBaseUrl("planning", false))
            .client(okHttpClient)
            .build()
            .create(TemplateListApi::class.java)
    }
}
