/*
 * When invoked, obtains the monitoring API. It asks ApiClient for the Retrofit setup named
 * "monitoring" over its cache directory and casts the result to MonitoringApiService.
 */
package app.api.provider;

import de.telnevio.apps.android.api.ApiClient;

import monitoring.MonitoringApiService;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class MonitoringApiProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        ApiClient.INSTANCE.getClass();
        return (MonitoringApiService) ApiClient.createRetrofit(ApiClient.cacheDir, "monitoring", true).b(MonitoringApiService.class);
    }
}
