/*
 * Each invoke returns the PlanningApi created from the client ApiClient.createRetrofit builds with
 * the cache directory, the name "planning" and true. PlanningServiceProvider uses the same
 * arguments for ProjectApi.
 */
package app.api.provider;

import app.network.api2.PlanningApi;
import de.telnevio.apps.android.api.ApiClient;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class PlanningApiProvider implements Function0 {

    @Override
    public final Object invoke() {
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        ApiClient.TYPE_HOLDER.getClass();
        return (PlanningApi) ApiClient.createRetrofit(ApiClient.cacheDir, "planning", true).create(PlanningApi.class);
    }
}
