/*
 * Each invoke builds an AdsApiRepository from a new AdsSession and the value held by
 * firmwareService.
 */
package app.api.provider;

import app.ads.AdsApiRepository;
import de.telnevio.apps.android.api.ApiClient;
import adsapi.AdsApiService;
import app.api8.AdsSession;

import kotlin.jvm.functions.Function0;

/**
 * Supplies an AdsApiRepository with a fresh session over firmwareService.
 */
public final class BatteryRepositoryProvider implements Function0 {

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if firmwareService yields another type.
        return new AdsApiRepository(new AdsSession(), (AdsApiService) ApiClient.firmwareService.getValue());
    }
}
