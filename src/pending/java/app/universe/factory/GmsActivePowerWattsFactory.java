/*
 * Creates the active power watts endpoint on each invoke. A Retrofit built from Universe's backend
 * client and network config supplies ConstantPowerApi and TaskStatusApiService proxies. These go,
 * with the same client and config, into a V1 data source wrapped by ActivePowerEndpointImpl.
 */
package app.universe.factory;

import api.power.ConstantPowerApi;
import client.ApiClient;
import client.ApiConfig;
import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.watts.v1.GmsActivePowerWattsApiDataSourceV1Impl;
import de.telnevio.apps.android.universe.Universe;
import endpoint.power.ActivePowerEndpointImpl;
import retrofit2.Retrofit;
import kotlin.jvm.functions.Function0;
import app.api7.TaskStatusApiService;

public final class GmsActivePowerWattsFactory implements Function0 {
    @Override
    public final Object invoke() {
        Universe universe = Universe.instance;
        ApiClient connectivity = Universe.getBackend();
        ApiConfig networkClient = Universe.getNetworkClient();
        Retrofit createService = UniverseServiceFactory.createService(connectivity, "connectivity", networkClient, "errorManager");
        ConstantPowerApi asInstanceOfOrNull = createService.create(ConstantPowerApi.class);
        TaskStatusApiService asInstanceOfOrNull2 = createService.create(TaskStatusApiService.class);
        // The watts data source is the V1 type, and nothing from Universe beyond the client and
        // config is passed.
        return new ActivePowerEndpointImpl(new GmsActivePowerWattsApiDataSourceV1Impl(connectivity, networkClient, asInstanceOfOrNull, asInstanceOfOrNull2));
    }
}
