/*
 * When invoked, obtains the commissioning API. It asks ApiClient for the Retrofit setup named
 * "commissioning" over its cache directory, passes CommissioningApi.class to the result, and casts
 * the value it returns to that interface.
 */
package app.api.provider;

import de.telnevio.apps.android.api.ApiClient;

import commissioning.CommissioningApi;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class CommissioningApiProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        ApiClient.INSTANCE.getClass();
        return (CommissioningApi) ApiClient.createRetrofit(ApiClient.cacheDir, "commissioning", true).b(CommissioningApi.class);
    }
}
