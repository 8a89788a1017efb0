/*
 * Each invoke returns a new ApiVersionRepository. It is backed by whatever ApiClient.getLocalCache
 * returns at the moment of the call.
 */
package app.api.provider;

import de.telnevio.apps.android.api.ApiClient;
import api.repository.ApiVersionRepository;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class ApiVersionProvider implements Function0 {

    @Override
    public final Object invoke() {
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        return new ApiVersionRepository(ApiClient.getLocalCache());
    }
}
