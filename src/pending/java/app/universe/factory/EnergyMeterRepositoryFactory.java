/*
 * Wires an energy meter repository on each invoke. Universe supplies the backend client and
 * network config, and a Retrofit built from them yields PlantApi and TaskStatusApiService proxies.
 * Those proxies feed a V2 data source, which the repository combines with the energy meter cache
 * data source held by Universe.
 */
package app.universe.factory;

import app.universe.cache.EnergyMeterCacheDataSource;
import client.ApiClient;
import client.ApiConfig;
import de.telnevio.apps.android.digitaltwin.network.endpoint.energymeter.v2.EnergyMeterApiDataSourceV2Impl;
import de.telnevio.apps.android.universe.Universe;
import de.telnevio.apps.android.universe.repository.energymeter.v2.EnergyMeterRepositoryV2Impl;
import app.api5.PlantApi;
import retrofit2.Retrofit;
import kotlin.jvm.functions.Function0;
import app.api7.TaskStatusApiService;

public final class EnergyMeterRepositoryFactory implements Function0 {
    @Override
    public final Object invoke() {
        Universe universe = Universe.instance;
        ApiClient connectivity = Universe.getBackend();
        ApiConfig networkClient = Universe.getNetworkClient();
        // Both proxies below come from this one Retrofit, so they share its settings.
        Retrofit createService = UniverseServiceFactory.createService(connectivity, "connectivity", networkClient, "errorManager");
        PlantApi asInstanceOfOrNull = createService.create(PlantApi.class);
        TaskStatusApiService asInstanceOfOrNull2 = createService.create(TaskStatusApiService.class);
        // The cache is read from Universe rather than created here, so this repository uses
        // whatever instance Universe holds.
        return new EnergyMeterRepositoryV2Impl(new EnergyMeterApiDataSourceV2Impl(connectivity, networkClient, asInstanceOfOrNull, asInstanceOfOrNull2), (EnergyMeterCacheDataSource) Universe.energyMeterCacheDataSource.getValue());
    }
}
