/*
 * Each invoke returns an AppUpdateApi created from the client ApiClient.createRetrofit builds with
 * the cache directory, the name "resources" and false, where most providers here pass true.
 */
package app.api.provider;

import app.network.api2.AppUpdateApi;
import de.telnevio.apps.android.api.ApiClient;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class ResourcesServiceProvider implements Function0 {

    @Override
    public final Object invoke() {
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        ApiClient.TYPE_HOLDER.getClass();
        return (AppUpdateApi) ApiClient.createRetrofit(ApiClient.cacheDir, "resources", false).create(AppUpdateApi.class);
    }
}
