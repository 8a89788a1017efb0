/*
 * Wires the TalviDor repository on each invoke. A Retrofit over Universe's backend client and
 * network config yields TalviDorApi and TaskStatusApiService proxies for a V2 data source. The
 * repository pairs that source with the TalviDor cache data source held by Universe.
 */
package app.universe.factory;

import app.network.talvidor.TalviDorApi;
import batterybackupcache.TalviDorCacheDataSource;
import client.ApiClient;
import client.ApiConfig;
import de.telnevio.apps.android.digitaltwin.network.endpoint.talvidor.v2.TalviDorApiDataSourceV2Impl;
import de.telnevio.apps.android.universe.Universe;
import de.telnevio.apps.android.universe.repository.talvidor.v2.TalviDorRepositoryV2Impl;
import retrofit2.Retrofit;
import kotlin.jvm.functions.Function0;
import app.api7.TaskStatusApiService;

public final class TalviDorRepositoryFactory implements Function0 {
    @Override
    public final Object invoke() {
        Universe universe = Universe.instance;
        ApiClient connectivity = Universe.getBackend();
        ApiConfig networkClient = Universe.getNetworkClient();
        Retrofit createService = UniverseServiceFactory.createService(connectivity, "connectivity", networkClient, "errorManager");
        TalviDorApi asInstanceOfOrNull = createService.create(TalviDorApi.class);
        TaskStatusApiService asInstanceOfOrNull2 = createService.create(TaskStatusApiService.class);
        // The cache type comes from the batterybackupcache package, and the cast throws
        // ClassCastException if Universe holds something else.
        return new TalviDorRepositoryV2Impl(new TalviDorApiDataSourceV2Impl(connectivity, networkClient, asInstanceOfOrNull, asInstanceOfOrNull2), (TalviDorCacheDataSource) Universe.talviDorCacheDataSource.getValue());
    }
}
