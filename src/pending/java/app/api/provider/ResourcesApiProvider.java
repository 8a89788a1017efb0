/*
 * When invoked, asks ApiClient for the Retrofit setup named "resources" over its cache directory
 * and casts the result to AppLogApi.
 */
package app.api.provider;

import de.telnevio.apps.android.api.ApiClient;

import app.network.api.AppLogApi;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class ResourcesApiProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        ApiClient.INSTANCE.getClass();
        return (AppLogApi) ApiClient.createRetrofit(ApiClient.cacheDir, "resources", true).b(AppLogApi.class);
    }
}
