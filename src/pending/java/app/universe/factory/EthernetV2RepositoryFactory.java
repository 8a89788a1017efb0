/*
 * Each invoke builds a new v2 ethernet repository. A Retrofit instance created from the Universe
 * backend and network config supplies the ethernet and task status proxies. Both proxies, along
 * with that backend and config, go into the ethernet data source, which is combined with the
 * network cache data source read from Universe.
 */
package app.universe.factory;

import de.telnevio.apps.android.digitaltwin.network.endpoint.network.ethernet.v2.EthernetDataSourceV2;
import de.telnevio.apps.android.universe.Universe;
import de.telnevio.apps.android.universe.repository.network.ethernet.v2.EthernetRepositoryV2Impl;
import retrofit2.Retrofit;
import app.mapping5.NetworkEthernetApi;
import app.api7.TaskStatusApiService;
import networkcache.NetworkCacheDataSource;
import client.ApiClient;
import client.ApiConfig;

import kotlin.jvm.functions.Function0;

// Builds the v2 ethernet repository.
public final class EthernetV2RepositoryFactory implements Function0 {
    @Override
    public Object invoke() {
        Universe universe = Universe.INSTANCE;
        ApiClient backend = Universe.getBackend();
        ApiConfig networkClient = Universe.getNetworkClient();
        Retrofit retrofitBuilder = UniverseServiceFactory.createService(backend, "connectivity", networkClient, "errorManager");
        NetworkEthernetApi networkEthernetApi = retrofitBuilder.create(NetworkEthernetApi.class);
        TaskStatusApiService taskStatusApi = retrofitBuilder.create(TaskStatusApiService.class);
        EthernetDataSourceV2 apiDataSource = new EthernetDataSourceV2(backend, networkClient, networkEthernetApi, taskStatusApi);
        // The cache is not constructed here but read from Universe and cast, so a held value of
        // another type throws ClassCastException.
        NetworkCacheDataSource cacheDataSource = (NetworkCacheDataSource) Universe.networkCacheDataSource.getValue();
        return new EthernetRepositoryV2Impl(apiDataSource, cacheDataSource);
    }
}
