/*
 * Each invoke assembles a new v2 devices repository from a remote side and a cache side. One
 * Retrofit instance, built from the Universe backend and network config, supplies a twin
 * properties proxy and a task status proxy. Those proxies join the same backend and config in the
 * API data source, and the cache data source is read from Universe.
 */
package app.universe.factory;

import de.telnevio.apps.android.digitaltwin.network.endpoint.device.management.v2.DevicesApiDataSourceV2Impl;
import de.telnevio.apps.android.universe.Universe;
import de.telnevio.apps.android.universe.repository.device.management.v2.DevicesRepositoryV2Impl;
import retrofit2.Retrofit;
import twin.TwinPropertiesApi;
import app.api7.TaskStatusApiService;
import devicescache.DevicesCacheDataSource;
import client.ApiClient;
import client.ApiConfig;

import kotlin.jvm.functions.Function0;

// Builds the v2 device management repository.
public final class DeviceManagementV2RepositoryFactory implements Function0 {
    @Override
    public Object invoke() {
        Universe universe = Universe.INSTANCE;
        ApiClient backend = Universe.getBackend();
        ApiConfig networkClient = Universe.getNetworkClient();
        Retrofit retrofitBuilder = UniverseServiceFactory.createService(backend, "connectivity", networkClient, "errorManager");
        TwinPropertiesApi twinPropertiesApi = retrofitBuilder.create(TwinPropertiesApi.class);
        // Both proxies come from the same Retrofit instance, so they share its configuration. The
        // data source takes them after backend and config, in this order.
        TaskStatusApiService taskStatusApi = retrofitBuilder.create(TaskStatusApiService.class);
        DevicesApiDataSourceV2Impl apiDataSource = new DevicesApiDataSourceV2Impl(backend, networkClient, twinPropertiesApi, taskStatusApi);
        DevicesCacheDataSource cacheDataSource = (DevicesCacheDataSource) Universe.devicesCacheDataSource.getValue();
        return new DevicesRepositoryV2Impl(apiDataSource, cacheDataSource);
    }
}
