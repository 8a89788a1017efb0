/*
 * When invoked, obtains the live API. It asks ApiClient for the Retrofit setup named "live" over
 * its cache directory and casts the returned value to LiveApiService.
 */
package app.api.provider;

import de.telnevio.apps.android.api.ApiClient;

import live.LiveApiService;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class LiveApiProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        ApiClient.INSTANCE.getClass();
        return (LiveApiService) ApiClient.createRetrofit(ApiClient.cacheDir, "live", true).b(LiveApiService.class);
    }
}
