/*
 * Assembles the WelbeDex repository on each invoke. A Retrofit over Universe's backend client and
 * network config supplies WelbeDexApi and TaskStatusApiService proxies. A resource service built
 * on a fresh WelbeDexConfigSource joins them in the V2 data source, and the repository pairs that
 * source with the UniverseValueStore read from Universe.
 */
package app.universe.factory;

import app.universe.UniverseValueStore;
import client.ApiClient;
import client.ApiConfig;
import de.telnevio.apps.android.digitaltwin.network.endpoint.welbedex.v2.WelbeDexApiDataSourceV2Impl;
import de.telnevio.apps.android.digitaltwin.resources.welbedex.v2.WelbeDexResourceServiceV2Impl;
import de.telnevio.apps.android.universe.Universe;
import de.telnevio.apps.android.universe.repository.welbedex.v2.WelbeDexRepositoryV2Impl;
import energyconfig.WelbeDexConfigSource;
import energymanagementapi.WelbeDexApi;
import retrofit2.Retrofit;
import kotlin.jvm.functions.Function0;
import app.api7.TaskStatusApiService;

public final class WelbeDexRepositoryFactory implements Function0 {
    @Override
    public final Object invoke() {
        Universe universe = Universe.instance;
        ApiClient connectivity = Universe.getBackend();
        ApiConfig networkClient = Universe.getNetworkClient();
        Retrofit createService = UniverseServiceFactory.createService(connectivity, "connectivity", networkClient, "errorManager");
        // The config source and resource service are created on each invoke, not taken from
        // Universe, so each repository gets its own pair.
        WelbeDexConfigSource configSource = new WelbeDexConfigSource();
        WelbeDexResourceServiceV2Impl resourceService = new WelbeDexResourceServiceV2Impl(configSource);
        return new WelbeDexRepositoryV2Impl(new WelbeDexApiDataSourceV2Impl(connectivity, networkClient, createService.create(WelbeDexApi.class), createService.create(TaskStatusApiService.class), resourceService), (UniverseValueStore) Universe.universeValueStore.getValue());
    }
}
