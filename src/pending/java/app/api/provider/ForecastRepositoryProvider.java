/*
 * Each invoke returns a new MonitoringService built from a fresh AdsSession and whatever
 * ApiClient.getLocalCache returns. No session is shared between the results.
 */
package app.api.provider;

import monitoring2.MonitoringService;
import de.telnevio.apps.android.api.ApiClient;
import app.api8.AdsSession;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class ForecastRepositoryProvider implements Function0 {

    @Override
    public final Object invoke() {
        AdsSession adsSession = new AdsSession();
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        return new MonitoringService(adsSession, ApiClient.getLocalCache());
    }
}
