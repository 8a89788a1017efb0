/*
 * Builds a battery repository on each invoke by creating a BatteryApi proxy from Universe's
 * backend client and network config and wrapping it in a V2 data source.
 */
package app.universe.factory;

import app.network.battery.BatteryApi;
import client.ApiClient;
import client.ApiConfig;
import de.telnevio.apps.android.digitaltwin.network.endpoint.battery.v2.BatteryApiDataSourceV2;
import de.telnevio.apps.android.universe.Universe;
import de.telnevio.apps.android.universe.repository.battery.v2.BatteryRepositoryV2Impl;
import kotlin.jvm.functions.Function0;

public final class BatteryRepositoryFactory implements Function0 {
    @Override
    public final Object invoke() {
        Universe universe = Universe.instance;
        ApiClient connectivity = Universe.getBackend();
        ApiConfig networkClient = Universe.getNetworkClient();
        // The Retrofit here comes from ResponseHeaderInterceptor.createService, and the data
        // source takes a single API proxy with no task status service.
        return new BatteryRepositoryV2Impl(new BatteryApiDataSourceV2(connectivity, networkClient, ResponseHeaderInterceptor.createService(connectivity, "connectivity", networkClient, "errorManager").create(BatteryApi.class)));
    }
}
