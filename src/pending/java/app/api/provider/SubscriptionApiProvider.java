/*
 * Each invoke returns a new PlantsRepository backed by whatever ApiClient.getLocalCache returns at
 * the moment it is called.
 */
package app.api.provider;

import api.repository.PlantsRepository;
import de.telnevio.apps.android.api.ApiClient;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class SubscriptionApiProvider implements Function0 {

    @Override
    public final Object invoke() {
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        return new PlantsRepository(ApiClient.getLocalCache());
    }
}
