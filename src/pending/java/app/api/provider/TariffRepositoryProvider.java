/*
 * Each invoke builds a TariffsRepositoryImpl from a new AdsSession and the PrivateTariffApi held
 * by diagnosticsService.
 */
package app.api.provider;

import app.tariffs.PrivateTariffApi;
import app.tariffs.TariffsRepositoryImpl;
import de.telnevio.apps.android.api.ApiClient;
import app.api8.AdsSession;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a TariffsRepositoryImpl with a fresh session over diagnosticsService.
 */
public final class TariffRepositoryProvider implements Function0 {

    @Override
    public final Object invoke() {
        // Two invocations yield repositories with separate sessions, since none is reused.
        return new TariffsRepositoryImpl(new AdsSession(), (PrivateTariffApi) ApiClient.diagnosticsService.getValue());
    }
}
