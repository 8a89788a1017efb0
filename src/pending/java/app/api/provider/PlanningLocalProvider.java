/*
 * Each invoke returns a new MonitoringServiceHolder built from a fresh AdsSession and ApiClient's
 * local cache. These are the same two inputs ForecastRepositoryProvider gives to
 * MonitoringService.
 */
package app.api.provider;

import monitoring.MonitoringServiceHolder;
import de.telnevio.apps.android.api.ApiClient;
import app.api8.AdsSession;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class PlanningLocalProvider implements Function0 {

    @Override
    public final Object invoke() {
        AdsSession adsSession = new AdsSession();
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        return new MonitoringServiceHolder(adsSession, ApiClient.getLocalCache());
    }
}
