/*
 * Each invoke builds a new v3 local admin repository. A Retrofit instance from the Universe
 * backend and network config yields a LocalAdminPropertiesApi proxy and a task status proxy for
 * the v3 data source. The cache side reads the same Universe localAdminCacheDataSource field as
 * the v2 factory.
 */
package app.universe.factory;

import de.telnevio.apps.android.digitaltwin.network.endpoint.localadmin.v3.LocalAdminApiDataSourceV3Impl;
import de.telnevio.apps.android.universe.Universe;
import de.telnevio.apps.android.universe.repository.localadmin.v3.LocalAdminRepositoryV3Impl;
import retrofit2.Retrofit;
import api.localadmin2.LocalAdminPropertiesApi;
import app.api7.TaskStatusApiService;
import localadmincache.LocalAdminCacheDataSource;
import client.ApiClient;
import client.ApiConfig;

import kotlin.jvm.functions.Function0;

// Builds the v3 local admin repository.
public final class LocalAdminV3RepositoryFactory implements Function0 {
    @Override
    public Object invoke() {
        Universe universe = Universe.INSTANCE;
        ApiClient backend = Universe.getBackend();
        ApiConfig networkClient = Universe.getNetworkClient();
        Retrofit retrofitBuilder = UniverseServiceFactory.createService(backend, "connectivity", networkClient, "errorManager");
        // Where the v2 factory creates LocalAdminApi, this one creates LocalAdminPropertiesApi.
        // The remaining data source arguments keep the same order.
        LocalAdminPropertiesApi localAdminPropertiesApi = retrofitBuilder.create(LocalAdminPropertiesApi.class);
        TaskStatusApiService taskStatusApi = retrofitBuilder.create(TaskStatusApiService.class);
        LocalAdminApiDataSourceV3Impl apiDataSource = new LocalAdminApiDataSourceV3Impl(backend, networkClient, localAdminPropertiesApi, taskStatusApi);
        LocalAdminCacheDataSource cacheDataSource = (LocalAdminCacheDataSource) Universe.localAdminCacheDataSource.getValue();
        return new LocalAdminRepositoryV3Impl(apiDataSource, cacheDataSource);
    }
}
