/*
 * Builds a new ForecastRepositoryImpl on each invocation. It pairs a freshly created
 * ForecastMapper with the value of ApiClient's tokenService field, which is cast to
 * ForecastApiService.
 */
package app.api.provider;

import app.weather.data.ForecastRepositoryImpl;

import forecast.ForecastApiService;

import de.telnevio.apps.android.api.ApiClient;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

import mapper.ForecastMapper;

public final class CoreServiceProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ForecastMapper forecastMapper = new ForecastMapper();
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        return new ForecastRepositoryImpl(forecastMapper, (ForecastApiService) ApiClient.tokenService.getValue());
    }
}
