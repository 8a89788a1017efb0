/*
 * Each invoke returns a StatusApiService created from the client ApiClient.createRetrofit builds
 * with the cache directory, the name "status" and false. StatusApiProvider reads this type from
 * ApiClient.plantService.
 */
package app.api.provider;

import statusapi.StatusApiService;
import de.telnevio.apps.android.api.ApiClient;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class StatusServiceProvider implements Function0 {

    @Override
    public final Object invoke() {
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        ApiClient.TYPE_HOLDER.getClass();
        return (StatusApiService) ApiClient.createRetrofit(ApiClient.cacheDir, "status", false).create(StatusApiService.class);
    }
}
