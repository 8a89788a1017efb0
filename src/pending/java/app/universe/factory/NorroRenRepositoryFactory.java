/*
 * Wires the NorroRen repository on each invoke. A Retrofit built from Universe's backend client
 * and network config provides NorroRenService and TaskStatusApiService proxies for a V2 data
 * source. The repository also receives the NorroRen state store read from Universe.
 */
package app.universe.factory;

import app.provider.NorroRenService;
import client.ApiClient;
import client.ApiConfig;
import de.telnevio.apps.android.digitaltwin.network.endpoint.norroren.v2.NorroRenApiDataSourceV2Impl;
import de.telnevio.apps.android.universe.Universe;
import de.telnevio.apps.android.universe.repository.norroren.v2.NorroRenRepositoryV2Impl;
import retrofit2.Retrofit;
import kotlin.jvm.functions.Function0;
import rapidshutdownstate.StateStore;
import app.api7.TaskStatusApiService;

public final class NorroRenRepositoryFactory implements Function0 {
    @Override
    public final Object invoke() {
        Universe universe = Universe.instance;
        ApiClient connectivity = Universe.getBackend();
        ApiConfig networkClient = Universe.getNetworkClient();
        Retrofit createService = UniverseServiceFactory.createService(connectivity, "connectivity", networkClient, "errorManager");
        NorroRenService asInstanceOfOrNull = createService.create(NorroRenService.class);
        TaskStatusApiService asInstanceOfOrNull2 = createService.create(TaskStatusApiService.class);
        // The StateStore cast uses the rapidshutdownstate type imported above, the same package
        // whose StateStoreImpl IndexedFactory returns for kind 0.
        return new NorroRenRepositoryV2Impl(new NorroRenApiDataSourceV2Impl(connectivity, networkClient, asInstanceOfOrNull, asInstanceOfOrNull2), (StateStore) Universe.norroRenStateStore.getValue());
    }
}
