/*
 * Each invoke returns a new PlantLocationRepository backed by whatever ApiClient.getLocalCache
 * returns, the same source several other providers here pass to their repositories.
 */
package app.api.provider;

import api.repository.PlantLocationRepository;
import de.telnevio.apps.android.api.ApiClient;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class LoginApiProvider implements Function0 {

    @Override
    public final Object invoke() {
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        return new PlantLocationRepository(ApiClient.getLocalCache());
    }
}
