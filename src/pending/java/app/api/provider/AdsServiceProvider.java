/*
 * Each invoke builds a client with ApiClient.createRetrofit from the cache directory, the name
 * "ads" and true, then returns the AdsApiService created from that client.
 */
package app.api.provider;

import de.telnevio.apps.android.api.ApiClient;
import adsapi.AdsApiService;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class AdsServiceProvider implements Function0 {

    @Override
    public final Object invoke() {
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        ApiClient.TYPE_HOLDER.getClass();
        return (AdsApiService) ApiClient.createRetrofit(ApiClient.cacheDir, "ads", true).create(AdsApiService.class);
    }
}
