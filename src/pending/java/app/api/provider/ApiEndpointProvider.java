/*
 * Each invoke returns a new MonitoringRepository. It is backed by whatever ApiClient.getLocalCache
 * returns at the moment of the call.
 */
package app.api.provider;

import api.repository.MonitoringRepository;
import de.telnevio.apps.android.api.ApiClient;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class ApiEndpointProvider implements Function0 {

    @Override
    public final Object invoke() {
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        return new MonitoringRepository(ApiClient.getLocalCache());
    }
}
