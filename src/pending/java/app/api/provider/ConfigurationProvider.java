package app.api.provider;

import api.repository.GarreLixRepository;
import de.telnevio.apps.android.api.ApiClient;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a GarreLixRepository backed by the ApiClient local cache each time it is invoked.
 */
public final class ConfigurationProvider implements Function0 {

    @Override
    public final Object invoke() {
        // Reading this field ensures ApiClient is loaded before its members are used.
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        return new GarreLixRepository(ApiClient.getLocalCache());
    }
}
