/*
 * Each invoke builds a new v3 GMS active power fallback repository. The remote side is a v3 data
 * source built from the Universe backend, network config, a GarvaVoApi proxy and a task status
 * proxy. The cache side uses the same Universe gmsGarvaVoCacheDataSource field that the v2 factory
 * reads.
 */
package app.universe.factory;

import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v3.GmsGarvaVoApiDataSourceImpl;
import de.telnevio.apps.android.universe.Universe;
import de.telnevio.apps.android.universe.repository.gms.activepower.fallback.v3.GmsGarvaVoRepositoryV3Impl;
import retrofit2.Retrofit;
import app.api.activepower.GarvaVoApi;
import app.api7.TaskStatusApiService;
import activepowercache.GmsGarvaVoCacheDataSource;
import client.ApiClient;
import client.ApiConfig;

import kotlin.jvm.functions.Function0;

// Builds the v3 GMS active power fallback repository.
public final class GmsGarvaVoV3RepositoryFactory implements Function0 {
    @Override
    public Object invoke() {
        Universe universe = Universe.INSTANCE;
        ApiClient backend = Universe.getBackend();
        ApiConfig networkClient = Universe.getNetworkClient();
        Retrofit retrofitBuilder = UniverseServiceFactory.createService(backend, "connectivity", networkClient, "errorManager");
        // Where the v2 factory passes a MileFenService proxy, this one passes GarvaVoApi. The
        // remaining data source arguments keep the same order.
        GarvaVoApi api = retrofitBuilder.create(GarvaVoApi.class);
        TaskStatusApiService taskStatusApi = retrofitBuilder.create(TaskStatusApiService.class);
        GmsGarvaVoApiDataSourceImpl apiDataSource = new GmsGarvaVoApiDataSourceImpl(backend, networkClient, api, taskStatusApi);
        GmsGarvaVoCacheDataSource cacheDataSource = (GmsGarvaVoCacheDataSource) Universe.gmsGarvaVoCacheDataSource.getValue();
        return new GmsGarvaVoRepositoryV3Impl(apiDataSource, cacheDataSource);
    }
}
