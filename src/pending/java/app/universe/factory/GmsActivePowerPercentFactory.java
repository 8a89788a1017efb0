/*
 * Produces the active power percent API on each invoke. It builds a Retrofit from Universe's
 * backend client and network config, creates TorriLorConstantApi and TaskStatusApiService proxies
 * from it, and wraps them in a V2 GMS data source.
 */
package app.universe.factory;

import api.TorriLorConstantApi;
import app.activepower.api.ActivePowerPercentApiImpl;
import client.ApiClient;
import client.ApiConfig;
import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.percent.v2.GmsActivePowerPercentApiDataSourceV2Impl;
import de.telnevio.apps.android.universe.Universe;
import retrofit2.Retrofit;
import kotlin.jvm.functions.Function0;
import app.api7.TaskStatusApiService;

public final class GmsActivePowerPercentFactory implements Function0 {
    @Override
    public final Object invoke() {
        Universe universe = Universe.instance;
        ApiClient connectivity = Universe.getBackend();
        ApiConfig networkClient = Universe.getNetworkClient();
        Retrofit createService = UniverseServiceFactory.createService(connectivity, "connectivity", networkClient, "errorManager");
        TorriLorConstantApi asInstanceOfOrNull = createService.create(TorriLorConstantApi.class);
        TaskStatusApiService asInstanceOfOrNull2 = createService.create(TaskStatusApiService.class);
        // ActivePowerPercentApiImpl receives only the data source; no Universe cache or state
        // object is passed in.
        return new ActivePowerPercentApiImpl(new GmsActivePowerPercentApiDataSourceV2Impl(connectivity, networkClient, asInstanceOfOrNull, asInstanceOfOrNull2));
    }
}
