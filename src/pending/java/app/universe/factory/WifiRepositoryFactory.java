/*
 * Builds the V2 Wi-Fi repository on each invoke. It creates WifiApiService and
 * TaskStatusApiService proxies from a Retrofit over Universe's backend client and network config,
 * then passes them, with that client and config, to a WifiDataSourceV2.
 */
package app.universe.factory;

import client.ApiClient;
import client.ApiConfig;
import de.telnevio.apps.android.digitaltwin.network.endpoint.network.wifi.v2.WifiDataSourceV2;
import de.telnevio.apps.android.universe.Universe;
import de.telnevio.apps.android.universe.repository.network.wifi.v2.WifiRepositoryV2Impl;
import retrofit2.Retrofit;
import kotlin.jvm.functions.Function0;
import app.api7.TaskStatusApiService;
import wifi.WifiApiService;

public final class WifiRepositoryFactory implements Function0 {
    @Override
    public final Object invoke() {
        Universe universe = Universe.instance;
        ApiClient connectivity = Universe.getBackend();
        ApiConfig networkClient = Universe.getNetworkClient();
        Retrofit createService = UniverseServiceFactory.createService(connectivity, "connectivity", networkClient, "errorManager");
        WifiApiService asInstanceOfOrNull = createService.create(WifiApiService.class);
        TaskStatusApiService asInstanceOfOrNull2 = createService.create(TaskStatusApiService.class);
        // The repository takes only the data source; no Universe cache or state object is
        // involved.
        return new WifiRepositoryV2Impl(new WifiDataSourceV2(connectivity, networkClient, asInstanceOfOrNull, asInstanceOfOrNull2));
    }
}
