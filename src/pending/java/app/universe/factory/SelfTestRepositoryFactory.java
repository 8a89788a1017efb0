/*
 * Builds the self-test repository on each invoke. SelfTestApi and TaskStatusApiService proxies are
 * created from a Retrofit over Universe's backend client and network config. They are then passed,
 * with that client and config, into a V2 data source.
 */
package app.universe.factory;

import app.api.selftest.SelfTestApi;
import client.ApiClient;
import client.ApiConfig;
import de.telnevio.apps.android.digitaltwin.network.endpoint.selftest.v2.SelftestApiDataSourceV2Impl;
import de.telnevio.apps.android.universe.Universe;
import de.telnevio.apps.android.universe.repository.selftest.v2.SelftestRepositoryV2;
import retrofit2.Retrofit;
import kotlin.jvm.functions.Function0;
import app.api7.TaskStatusApiService;

public final class SelfTestRepositoryFactory implements Function0 {
    @Override
    public final Object invoke() {
        Universe universe = Universe.instance;
        ApiClient connectivity = Universe.getBackend();
        ApiConfig networkClient = Universe.getNetworkClient();
        Retrofit createService = UniverseServiceFactory.createService(connectivity, "connectivity", networkClient, "errorManager");
        SelfTestApi asInstanceOfOrNull = createService.create(SelfTestApi.class);
        TaskStatusApiService asInstanceOfOrNull2 = createService.create(TaskStatusApiService.class);
        // The repository class here is SelftestRepositoryV2 itself rather than an Impl type, and
        // it takes only the data source.
        return new SelftestRepositoryV2(new SelftestApiDataSourceV2Impl(connectivity, networkClient, asInstanceOfOrNull, asInstanceOfOrNull2));
    }
}
