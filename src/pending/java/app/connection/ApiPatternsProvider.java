/*
 * Zero-argument factory whose result depends on kind: 0 yields Unit, and any other value builds a
 * new TemplateRepository backed by the ApiClient.exportService value cast to PlanningApi.
 */
package app.connection;

import java.util.List;
import java.util.regex.Pattern;

import api.repository.TemplateRepository;

import app.network.api2.PlanningApi;

import de.telnevio.apps.android.api.ApiClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ApiPatternsProvider implements Function0 {
    public final int kind;

    public ApiPatternsProvider(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                List<Pattern> patterns = ApiClient.SENSITIVE_PATTERNS;
                // A new repository is made on every call, so callers that need one shared instance
                // must keep the result themselves.
                return new TemplateRepository((PlanningApi) ApiClient.exportService.getValue());
        }
    }
}
