/*
 * Each invocation returns a new PlanningRepository over the value of ApiClient's exportService
 * field, cast to PlanningApi.
 */
package app.api.provider;

import app.network.api2.PlanningApi;

import api.repository.PlanningRepository;

import de.telnevio.apps.android.api.ApiClient;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class DataSourceProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        return new PlanningRepository((PlanningApi) ApiClient.exportService.getValue());
    }
}
