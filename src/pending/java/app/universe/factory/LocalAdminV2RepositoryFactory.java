/*
 * Each invoke builds a new v2 local admin repository. One Retrofit instance, created from the
 * Universe backend and network config, produces the LocalAdminApi and task status proxies. These
 * feed the v2 API data source together with the same backend and config, and the local admin cache
 * data source is read from Universe.
 */
package app.universe.factory;

import de.telnevio.apps.android.digitaltwin.network.endpoint.localadmin.v2.LocalAdminApiDataSourceV2Impl;
import de.telnevio.apps.android.universe.Universe;
import de.telnevio.apps.android.universe.repository.localadmin.v2.LocalAdminRepositoryV2Impl;
import retrofit2.Retrofit;
import flow.status.LocalAdminApi;
import app.api7.TaskStatusApiService;
import localadmincache.LocalAdminCacheDataSource;
import client.ApiClient;
import client.ApiConfig;

import kotlin.jvm.functions.Function0;

// Builds the v2 local admin repository.
public final class LocalAdminV2RepositoryFactory implements Function0 {
    @Override
    public Object invoke() {
        Universe universe = Universe.INSTANCE;
        ApiClient backend = Universe.getBackend();
        ApiConfig networkClient = Universe.getNetworkClient();
        Retrofit retrofitBuilder = UniverseServiceFactory.createService(backend, "connectivity", networkClient, "errorManager");
        // Both proxies are made by the same Retrofit instance and are passed to the data source in
        // this order, after backend and config.
        LocalAdminApi localAdminApi = retrofitBuilder.create(LocalAdminApi.class);
        TaskStatusApiService taskStatusApi = retrofitBuilder.create(TaskStatusApiService.class);
        LocalAdminApiDataSourceV2Impl apiDataSource = new LocalAdminApiDataSourceV2Impl(backend, networkClient, localAdminApi, taskStatusApi);
        LocalAdminCacheDataSource cacheDataSource = (LocalAdminCacheDataSource) Universe.localAdminCacheDataSource.getValue();
        return new LocalAdminRepositoryV2Impl(apiDataSource, cacheDataSource);
    }
}
