/*
 * Each invoke builds a new v2 GMS active power fallback repository. One Retrofit instance, made
 * from the Universe backend and network config, produces a MileFenService proxy and a task status
 * proxy. These feed the API data source together with the same backend and config, and the cache
 * side is read from Universe.
 */
package app.universe.factory;

import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v2.GmsGarvaVoApiDataSourceImpl;
import de.telnevio.apps.android.universe.Universe;
import de.telnevio.apps.android.universe.repository.gms.activepower.fallback.v2.GmsGarvaVoRepositoryV2Impl;
import retrofit2.Retrofit;
import milefen.MileFenService;
import app.api7.TaskStatusApiService;
import activepowercache.GmsGarvaVoCacheDataSource;
import client.ApiClient;
import client.ApiConfig;

import kotlin.jvm.functions.Function0;

// Builds the v2 GMS active power fallback repository.
public final class GmsGarvaVoV2RepositoryFactory implements Function0 {
    @Override
    public Object invoke() {
        Universe universe = Universe.INSTANCE;
        ApiClient backend = Universe.getBackend();
        ApiConfig networkClient = Universe.getNetworkClient();
        Retrofit retrofitBuilder = UniverseServiceFactory.createService(backend, "connectivity", networkClient, "errorManager");
        // Both proxies come from the single Retrofit instance above and are passed to the data
        // source after backend and config, in this order.
        MileFenService mileFenApi = retrofitBuilder.create(MileFenService.class);
        TaskStatusApiService taskStatusApi = retrofitBuilder.create(TaskStatusApiService.class);
        GmsGarvaVoApiDataSourceImpl apiDataSource = new GmsGarvaVoApiDataSourceImpl(backend, networkClient, mileFenApi, taskStatusApi);
        GmsGarvaVoCacheDataSource cacheDataSource = (GmsGarvaVoCacheDataSource) Universe.gmsGarvaVoCacheDataSource.getValue();
        return new GmsGarvaVoRepositoryV2Impl(apiDataSource, cacheDataSource);
    }
}
