/*
 * One function class that serves two roles, chosen by the int given at construction. It either
 * obtains the forecast API through ApiClient's Retrofit setup or returns a fixed
 * commissioning-mode constant.
 */
package app.api.provider;

import forecast.ForecastApiService;

import de.telnevio.apps.android.api.ApiClient;
import de.telnevio.installer.features.device_installation_universe.navigation.entity.UniverseCommissioningMode;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class ForecastOrCommissioningProvider implements Function0 {
    /**
     * Fixed at construction. Only 0 is matched, so a value such as 1 or -5 selects the
     * commissioning branch.
     */
    public final int variant;

    public ForecastOrCommissioningProvider(int i) {
        this.variant = i;
    }

    // Variant 0 creates the forecast API, any other variant yields the commissioning mode.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
                ApiClient.INSTANCE.getClass();
                // Uses the Retrofit setup named "forecast" over ApiClient's cache directory, and
                // casts the result for ForecastApiService.
                return (ForecastApiService) ApiClient.createRetrofit(ApiClient.cacheDir, "forecast", true).b(ForecastApiService.class);
            default:
                return UniverseCommissioningMode.Commissioning;
        }
    }
}
