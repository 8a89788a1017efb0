/*
 * Each invoke returns a PrivateTariffApi created from the client that ApiClient.createRetrofit
 * returns for the cache directory, the name "privatetariffs" and true.
 */
package app.api.provider;

import app.tariffs.PrivateTariffApi;
import de.telnevio.apps.android.api.ApiClient;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class PrivateTariffServiceProvider implements Function0 {

    @Override
    public final Object invoke() {
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        ApiClient.TYPE_HOLDER.getClass();
        return (PrivateTariffApi) ApiClient.createRetrofit(ApiClient.cacheDir, "privatetariffs", true).create(PrivateTariffApi.class);
    }
}
