/*
 * Creates the system portal access repository on each invoke by wrapping a V2 data source. That
 * source receives Universe's backend client and network config, plus PortalCommunicationApi and
 * TaskStatusApiService proxies. Both proxies are created inline from one Retrofit built over that
 * client and config.
 */
package app.universe.factory;

import client.ApiClient;
import client.ApiConfig;
import de.telnevio.apps.android.digitaltwin.network.endpoint.systemportalaccess.v2.SystemPortalAccessApiDataSourceV2Impl;
import de.telnevio.apps.android.universe.Universe;
import retrofit2.Retrofit;
import kotlin.jvm.functions.Function0;
import portal.api.PortalCommunicationApi;
import portalaccess.SystemPortalAccessRepositoryImpl;
import app.api7.TaskStatusApiService;

public final class SystemPortalAccessFactory implements Function0 {
    @Override
    public final Object invoke() {
        Universe universe = Universe.instance;
        ApiClient connectivity = Universe.getBackend();
        ApiConfig networkClient = Universe.getNetworkClient();
        Retrofit createService = UniverseServiceFactory.createService(connectivity, "connectivity", networkClient, "errorManager");
        return new SystemPortalAccessRepositoryImpl(new SystemPortalAccessApiDataSourceV2Impl(connectivity, networkClient, createService.create(PortalCommunicationApi.class), createService.create(TaskStatusApiService.class)));
    }
}
