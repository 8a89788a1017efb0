/*
 * Each invoke wraps the TariffsRepository held in ApiClient.meterService in a new
 * TariffDatasourceHolder and returns it.
 */
package app.api.provider;

import app.tariff.TariffDatasourceHolder;
import app.tariffs.TariffsRepository;
import de.telnevio.apps.android.api.ApiClient;

import kotlin.jvm.functions.Function0;

public final class ReportRepositoryProvider implements Function0 {

    @Override
    public final Object invoke() {
        return new TariffDatasourceHolder((TariffsRepository) ApiClient.meterService.getValue());
    }
}
