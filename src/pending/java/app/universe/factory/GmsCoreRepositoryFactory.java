/*
 * Builds the GMS core repository on each invoke from two parts. The first is a V1 data source fed
 * by PlantGmsCoreApi and TaskStatusApiService proxies, made from a Retrofit over Universe's
 * backend client and network config. The second is the state controller that Universe holds.
 */
package app.universe.factory;

import app.flows.PlantGmsCoreApi;
import client.ApiClient;
import client.ApiConfig;
import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.core.v1.GmsCoreApiDataSourceV1Impl;
import de.telnevio.apps.android.universe.Universe;
import de.telnevio.apps.android.universe.repository.gms.core.v1.GmsCoreRepositoryV1Impl;
import retrofit2.Retrofit;
import kotlin.jvm.functions.Function0;
import statecontroller.StateController;
import app.api7.TaskStatusApiService;

public final class GmsCoreRepositoryFactory implements Function0 {
    @Override
    public final Object invoke() {
        Universe universe = Universe.instance;
        ApiClient connectivity = Universe.getBackend();
        ApiConfig networkClient = Universe.getNetworkClient();
        Retrofit createService = UniverseServiceFactory.createService(connectivity, "connectivity", networkClient, "errorManager");
        PlantGmsCoreApi asInstanceOfOrNull = createService.create(PlantGmsCoreApi.class);
        TaskStatusApiService asInstanceOfOrNull2 = createService.create(TaskStatusApiService.class);
        // The StateController cast must match what Universe.stateController holds; otherwise a
        // ClassCastException is thrown when this factory runs.
        return new GmsCoreRepositoryV1Impl(new GmsCoreApiDataSourceV1Impl(connectivity, networkClient, asInstanceOfOrNull, asInstanceOfOrNull2), (StateController) Universe.stateController.getValue());
    }
}
