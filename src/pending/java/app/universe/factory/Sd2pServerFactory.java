/*
 * Creates a PasswordLoginImpl on each invoke, backed by a V1 Sd2pServer data source. That source
 * gets Universe's backend client and network config, together with PropertiesApi and
 * TaskStatusApiService proxies made by one Retrofit built over them.
 */
package app.universe.factory;

import app.dt.api.PropertiesApi;
import client.ApiClient;
import client.ApiConfig;
import de.telnevio.apps.android.digitaltwin.network.endpoint.sd2pserver.v1.Sd2pServerApiDataSourceV1Impl;
import de.telnevio.apps.android.universe.Universe;
import retrofit2.Retrofit;
import kotlin.jvm.functions.Function0;
import remote.unitrequest.PasswordLoginImpl;
import app.api7.TaskStatusApiService;

public final class Sd2pServerFactory implements Function0 {
    @Override
    public final Object invoke() {
        Universe universe = Universe.instance;
        ApiClient connectivity = Universe.getBackend();
        ApiConfig networkClient = Universe.getNetworkClient();
        // Both proxies below come from this Retrofit, so they share its base configuration.
        Retrofit createService = UniverseServiceFactory.createService(connectivity, "connectivity", networkClient, "errorManager");
        PropertiesApi asInstanceOfOrNull = createService.create(PropertiesApi.class);
        TaskStatusApiService asInstanceOfOrNull2 = createService.create(TaskStatusApiService.class);
        return new PasswordLoginImpl(new Sd2pServerApiDataSourceV1Impl(connectivity, networkClient, asInstanceOfOrNull, asInstanceOfOrNull2));
    }
}
