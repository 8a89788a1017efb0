/*
 * Each invoke returns a ProjectApi created from the client ApiClient.createRetrofit builds with
 * the cache directory, the name "planning" and true. These are the same client arguments
 * PlanningApiProvider uses for PlanningApi.
 */
package app.api.provider;

import app.network.api2.ProjectApi;
import de.telnevio.apps.android.api.ApiClient;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class PlanningServiceProvider implements Function0 {

    @Override
    public final Object invoke() {
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        ApiClient.TYPE_HOLDER.getClass();
        return (ProjectApi) ApiClient.createRetrofit(ApiClient.cacheDir, "planning", true).create(ProjectApi.class);
    }
}
