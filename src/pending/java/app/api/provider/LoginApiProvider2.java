/*
 * Builds the authentication service with its own Retrofit stack rather than
 * ApiClient.createRetrofit. The stack uses a default Gson converter, an OkHttp client that carries
 * the interceptor from ApiClient.getPreferences(), and the backend's "login" URL as its base.
 */
package app.api.provider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.telnevio.apps.android.api.ApiClient;

import auth2.AuthService;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class LoginApiProvider2 implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        Gson gson = new GsonBuilder().create();
        okhttp3.OkHttpClient.Builder retrofitClientBuilder = new okhttp3.OkHttpClient.Builder();
        retrofitClientBuilder.addInterceptor(ApiClient.getPreferences());
        // The client is built after the interceptor is added, so every request sent through this
        // Retrofit instance passes through that interceptor.
        okhttp3.OkHttpClient retrofitClient = new okhttp3.OkHttpClient(retrofitClientBuilder);
        retrofit2.Retrofit.Builder retrofitBuilderConfig = new retrofit2.Retrofit.Builder();
        retrofitBuilderConfig.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson));
        // Retrofit's baseUrl rejects a URL with a path that does not end in a slash, so the
        // backend must return one in that form.
        String str = ApiClient.backend.buildUrl("login", true);
        retrofitBuilderConfig.baseUrl(str);
        retrofitBuilderConfig.client(retrofitClient);
        return (AuthService) retrofitBuilderConfig.build().create(AuthService.class);
    }
}
