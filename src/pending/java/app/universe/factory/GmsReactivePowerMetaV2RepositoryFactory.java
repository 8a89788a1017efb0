/*
 * Dispatches on a case index fixed at construction. Case 0 builds a new v2 GMS reactive power meta
 * repository: a Retrofit instance from the Universe backend and network config supplies the meta
 * service and task status proxies, which form the API data source. The reactive power cache data
 * source is read from Universe.
 */
package app.universe.factory;

import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.meta.v2.GmsReactivePowerMetaApiDataSourceV2Impl;
import de.telnevio.apps.android.universe.Universe;
import de.telnevio.apps.android.universe.repository.gms.reactivepower.meta.v2.GmsReactivePowerMetaRepositoryV2Impl;
import retrofit2.Retrofit;
import api.reactivepower.ReactivePowerMetaService;
import app.api7.TaskStatusApiService;
import reactivepowercache.GmsReactivePowerCacheDataSource;
import client.ApiClient;
import client.ApiConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Unlike the other factories here, which take no arguments, this one has its behaviour chosen by
 * the constructor argument.
 */
public final class GmsReactivePowerMetaV2RepositoryFactory implements Function0 {
    // 0 builds the v2 GMS reactive power meta repository; any other value returns Unit.
    public final int caseIndex;

    /**
     * The index cannot change after construction. An instance made with 1, for example, returns
     * Unit.INSTANCE on every invoke and never touches Universe.
     */
    public GmsReactivePowerMetaV2RepositoryFactory(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        switch (caseIndex) {
            case 0:
                Universe universe = Universe.INSTANCE;
                ApiClient backend = Universe.getBackend();
                ApiConfig networkClient = Universe.getNetworkClient();
                // Only case 0 reaches this point, so building the Retrofit instance and reading
                // Universe happen solely for that index.
                Retrofit retrofitBuilder = UniverseServiceFactory.createService(backend, "connectivity", networkClient, "errorManager");
                ReactivePowerMetaService reactivePowerMetaService = retrofitBuilder.create(ReactivePowerMetaService.class);
                TaskStatusApiService taskStatusApi = retrofitBuilder.create(TaskStatusApiService.class);
                GmsReactivePowerMetaApiDataSourceV2Impl apiDataSource = new GmsReactivePowerMetaApiDataSourceV2Impl(backend, networkClient, reactivePowerMetaService, taskStatusApi);
                GmsReactivePowerCacheDataSource cacheDataSource = (GmsReactivePowerCacheDataSource) Universe.gmsReactivePowerCacheDataSource.getValue();
                return new GmsReactivePowerMetaRepositoryV2Impl(apiDataSource, cacheDataSource);
            default:
                // Any index other than 0, including negative values, ends here and yields
                // Unit.INSTANCE instead of a repository.
                return Unit.INSTANCE;
        }
    }
}
