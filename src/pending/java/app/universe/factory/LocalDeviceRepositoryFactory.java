/*
 * Produces a local device repository on each invoke from a V2 data source. That source holds
 * Universe's backend client and network config, plus LocalDevicePropertiesApi and
 * TaskStatusApiService proxies created by one Retrofit built from the same client and config.
 */
package app.universe.factory;

import api.localdevice.LocalDevicePropertiesApi;
import app.localdevice.LocalDeviceRepositoryImpl;
import client.ApiClient;
import client.ApiConfig;
import de.telnevio.apps.android.digitaltwin.network.endpoint.device.localdevice.v2.LocalDeviceApiDataSourceV2Impl;
import de.telnevio.apps.android.universe.Universe;
import retrofit2.Retrofit;
import kotlin.jvm.functions.Function0;
import app.api7.TaskStatusApiService;

public final class LocalDeviceRepositoryFactory implements Function0 {
    @Override
    public final Object invoke() {
        Universe universe = Universe.instance;
        ApiClient connectivity = Universe.getBackend();
        ApiConfig networkClient = Universe.getNetworkClient();
        Retrofit createService = UniverseServiceFactory.createService(connectivity, "connectivity", networkClient, "errorManager");
        LocalDevicePropertiesApi asInstanceOfOrNull = createService.create(LocalDevicePropertiesApi.class);
        TaskStatusApiService asInstanceOfOrNull2 = createService.create(TaskStatusApiService.class);
        // No cache or state object from Universe is passed, so the repository depends on the data
        // source alone.
        return new LocalDeviceRepositoryImpl(new LocalDeviceApiDataSourceV2Impl(connectivity, networkClient, asInstanceOfOrNull, asInstanceOfOrNull2));
    }
}
