/*
 * Assembles an AFCI repository on each invoke. It reads the backend client and network config from
 * Universe and builds a Retrofit from them. It derives two API proxies from that Retrofit and
 * wraps them in a V2 data source, which it pairs with the screen state holder taken from Universe.
 */
package app.universe.factory;

import app.api2.AfciPropertiesApi;
import app.state.holder.ScreenStateHolder;
import client.ApiClient;
import client.ApiConfig;
import de.telnevio.apps.android.digitaltwin.network.endpoint.afci.v2.AfciApiDataSourceV2;
import de.telnevio.apps.android.universe.Universe;
import de.telnevio.apps.android.universe.repository.afci.v2.AfciRepositoryV2Impl;
import retrofit2.Retrofit;
import kotlin.jvm.functions.Function0;
import app.api7.TaskStatusApiService;

public final class AfciRepositoryFactory implements Function0 {
    @Override
    public final Object invoke() {
        Universe universe = Universe.instance;
        ApiClient connectivity = Universe.getBackend();
        ApiConfig networkClient = Universe.getNetworkClient();
        // The same connectivity and networkClient objects go into this Retrofit and, below, into
        // the data source, so both layers are built on the same two objects.
        Retrofit createService = UniverseServiceFactory.createService(connectivity, "connectivity", networkClient, "errorManager");
        AfciPropertiesApi asInstanceOfOrNull = createService.create(AfciPropertiesApi.class);
        TaskStatusApiService asInstanceOfOrNull2 = createService.create(TaskStatusApiService.class);
        // Retrofit.create yields interface implementations whose calls use this Retrofit's setup.
        // The cast to ScreenStateHolder throws ClassCastException if Universe holds a value of
        // another type.
        return new AfciRepositoryV2Impl(new AfciApiDataSourceV2(connectivity, networkClient, asInstanceOfOrNull, asInstanceOfOrNull2), (ScreenStateHolder) Universe.screenStateHolder.getValue());
    }
}
