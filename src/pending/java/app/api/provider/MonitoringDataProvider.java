/*
 * Returns a new PlantStakeholdersRepository built on the object returned by
 * ApiClient.getLocalCache() at the time of the call.
 */
package app.api.provider;

import de.telnevio.apps.android.api.ApiClient;

import api.repository.PlantStakeholdersRepository;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class MonitoringDataProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        return new PlantStakeholdersRepository(ApiClient.getLocalCache());
    }
}
