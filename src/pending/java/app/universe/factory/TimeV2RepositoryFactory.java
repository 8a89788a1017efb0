/*
 * Builds the V2 time repository on each invoke from two parts. The first is a data source fed by
 * SystemTimeApi and TaskStatusApiService proxies, made by a Retrofit over Universe's backend
 * client and network config. The second is the time cache data source held by Universe.
 */
package app.universe.factory;

import app.systemtime.SystemTimeApi;
import client.ApiClient;
import client.ApiConfig;
import de.telnevio.apps.android.digitaltwin.network.endpoint.time.v2.TimeApiDataSourceV2Impl;
import de.telnevio.apps.android.universe.Universe;
import de.telnevio.apps.android.universe.repository.time.v2.TimeRepositoryV2Impl;
import retrofit2.Retrofit;
import kotlin.jvm.functions.Function0;
import app.api7.TaskStatusApiService;
import timecache.TimeCacheDataSource;

public final class TimeV2RepositoryFactory implements Function0 {
    @Override
    public final Object invoke() {
        Universe universe = Universe.instance;
        ApiClient connectivity = Universe.getBackend();
        ApiConfig networkClient = Universe.getNetworkClient();
        Retrofit createService = UniverseServiceFactory.createService(connectivity, "connectivity", networkClient, "errorManager");
        SystemTimeApi asInstanceOfOrNull = createService.create(SystemTimeApi.class);
        TaskStatusApiService asInstanceOfOrNull2 = createService.create(TaskStatusApiService.class);
        // The time cache is taken from Universe, so repositories created by separate invokes work
        // with whatever object Universe.timeCacheDataSource returns.
        return new TimeRepositoryV2Impl(new TimeApiDataSourceV2Impl(connectivity, networkClient, asInstanceOfOrNull, asInstanceOfOrNull2), (TimeCacheDataSource) Universe.timeCacheDataSource.getValue());
    }
}
