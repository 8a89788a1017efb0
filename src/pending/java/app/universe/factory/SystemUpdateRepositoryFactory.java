/*
 * Builds the system update repository on each invoke from two data sources: a local update source
 * and a sub-device update source. Each source gets its own Retrofit, built by a separate
 * createService call over a fresh read of Universe's backend client and network config. Each also
 * gets its own pair of API proxies, including a TaskStatusApiService.
 */
package app.universe.factory;

import client.ApiClient;
import client.ApiConfig;
import de.telnevio.apps.android.digitaltwin.network.endpoint.systemupdate.local.v2.LocalUpdateApiDataSourceV2Impl;
import de.telnevio.apps.android.digitaltwin.network.endpoint.systemupdate.subdevice.v2.SubDeviceUpdateApiDataSourceV2Impl;
import de.telnevio.apps.android.universe.Universe;
import retrofit2.Retrofit;
import kotlin.jvm.functions.Function0;
import localupdate.LocalUpdateApi;
import subdevice.SubDeviceUpdateApi;
import systemupdate.SystemUpdateRepositoryImpl;
import app.api7.TaskStatusApiService;

public final class SystemUpdateRepositoryFactory implements Function0 {
    @Override
    public final Object invoke() {
        Universe universe = Universe.instance;
        ApiClient connectivity = Universe.getBackend();
        ApiConfig networkClient = Universe.getNetworkClient();
        Retrofit createService = UniverseServiceFactory.createService(connectivity, "connectivity", networkClient, "errorManager");
        LocalUpdateApi asInstanceOfOrNull = createService.create(LocalUpdateApi.class);
        TaskStatusApiService asInstanceOfOrNull2 = createService.create(TaskStatusApiService.class);
        // The local source keeps the first client and config; the second pair read below is used
        // only by the sub-device source.
        LocalUpdateApiDataSourceV2Impl localdatasource = new LocalUpdateApiDataSourceV2Impl(connectivity, networkClient, asInstanceOfOrNull, asInstanceOfOrNull2);
        ApiClient connectivity2 = Universe.getBackend();
        ApiConfig errorManager = Universe.getNetworkClient();
        Retrofit createService2 = UniverseServiceFactory.createService(connectivity2, "connectivity", errorManager, "errorManager");
        SubDeviceUpdateApi asInstanceOfOrNull3 = createService2.create(SubDeviceUpdateApi.class);
        TaskStatusApiService asInstanceOfOrNull4 = createService2.create(TaskStatusApiService.class);

        // The repository takes the local source first and the sub-device source second.
        return new SystemUpdateRepositoryImpl(localdatasource,
                new SubDeviceUpdateApiDataSourceV2Impl(connectivity2, errorManager, asInstanceOfOrNull3, asInstanceOfOrNull4));
    }
}
