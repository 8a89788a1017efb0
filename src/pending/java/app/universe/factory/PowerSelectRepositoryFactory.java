/*
 * Builds the power select repository on each invoke. It makes PowerSelectApiService and
 * TaskStatusApiService proxies from a Retrofit over Universe's backend client and network config
 * and wraps them in a V2 data source. It then pairs that source with the power select cache held
 * by Universe.
 */
package app.universe.factory;

import client.ApiClient;
import client.ApiConfig;
import de.telnevio.apps.android.digitaltwin.network.endpoint.powerselect.v2.PowerSelectDataSourceV2;
import de.telnevio.apps.android.universe.Universe;
import de.telnevio.apps.android.universe.repository.powerselect.v2.PowerSelectRepositoryV2Impl;
import retrofit2.Retrofit;
import kotlin.jvm.functions.Function0;
import powerselect.PowerSelectApiService;
import powerselectcache.PowerSelectCacheDataSource;
import app.api7.TaskStatusApiService;

public final class PowerSelectRepositoryFactory implements Function0 {
    @Override
    public final Object invoke() {
        Universe universe = Universe.instance;
        ApiClient connectivity = Universe.getBackend();
        ApiConfig networkClient = Universe.getNetworkClient();
        Retrofit createService = UniverseServiceFactory.createService(connectivity, "connectivity", networkClient, "errorManager");
        PowerSelectApiService asInstanceOfOrNull = createService.create(PowerSelectApiService.class);
        TaskStatusApiService asInstanceOfOrNull2 = createService.create(TaskStatusApiService.class);
        // The cache is fetched from Universe, not created here, and the cast throws
        // ClassCastException if Universe holds a different type.
        return new PowerSelectRepositoryV2Impl(new PowerSelectDataSourceV2(connectivity, networkClient, asInstanceOfOrNull, asInstanceOfOrNull2), (PowerSelectCacheDataSource) Universe.powerSelectCacheDataSource.getValue());
    }
}
