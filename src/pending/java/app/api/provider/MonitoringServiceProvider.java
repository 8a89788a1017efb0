/*
 * Returns a new MonitoringRepository over ApiClient.getLocalCache(), the same accessor that the
 * plant stakeholders provider reads.
 */
package app.api.provider;

import de.telnevio.apps.android.api.ApiClient;

import api.repository.MonitoringRepository;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class MonitoringServiceProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        return new MonitoringRepository(ApiClient.getLocalCache());
    }
}
