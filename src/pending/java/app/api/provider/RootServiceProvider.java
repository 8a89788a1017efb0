/*
 * Each invoke returns a DownloadApi created from the client that ApiClient.createRetrofit returns
 * for the cache directory and the flag true.
 */
package app.api.provider;

import app.network.api2.DownloadApi;
import de.telnevio.apps.android.api.ApiClient;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class RootServiceProvider implements Function0 {

    @Override
    public final Object invoke() {
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        ApiClient.TYPE_HOLDER.getClass();
        return (DownloadApi) ApiClient.createRetrofit(ApiClient.cacheDir, "", true).create(DownloadApi.class);
    }
}
