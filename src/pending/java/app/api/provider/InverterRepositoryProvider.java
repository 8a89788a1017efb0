/*
 * Each invoke returns a new ForecastRepositoryImpl. It combines a fresh AdsSession with the
 * ForecastApiService held in ApiClient.tokenService, which is read from the static field at call
 * time.
 */
package app.api.provider;

import forecastapi.ForecastApiService;
import de.telnevio.apps.android.api.ApiClient;
import forecast.ForecastRepositoryImpl;
import app.api8.AdsSession;

import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

public final class InverterRepositoryProvider implements Function0 {

    @Override
    public final Object invoke() {
        AdsSession adsSession = new AdsSession();
        List<Pattern> list = ApiClient.SENSITIVE_PATTERNS;
        return new ForecastRepositoryImpl(adsSession, (ForecastApiService) ApiClient.tokenService.getValue());
    }
}
