/*
 * When invoked, asks ApiClient for the Retrofit setup named "smarthome" over its cache directory
 * and casts the result to SmarthomeApi.
 */
package app.api.provider;

import de.telnevio.apps.android.api.ApiClient;

import smarthome.SmarthomeApi;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class SmarthomeApiProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        ApiClient.INSTANCE.getClass();
        return (SmarthomeApi) ApiClient.createRetrofit(ApiClient.cacheDir, "smarthome", true).b(SmarthomeApi.class);
    }
}
