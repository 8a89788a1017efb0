/*
 * Each invoke wires a new v1 device info repository. A Retrofit instance built from the Universe
 * backend and network config yields a DeviceInfoApi proxy. That proxy feeds the API data source,
 * which is paired with the state store read from Universe.
 */
package app.universe.factory;

import de.telnevio.apps.android.digitaltwin.network.endpoint.device.info.v1.DeviceInfoApiDataSourceV1Impl;
import de.telnevio.apps.android.universe.Universe;
import de.telnevio.apps.android.universe.repository.device.info.v1.DeviceInfoRepositoryV1Impl;
import retrofit2.Retrofit;
import api.deviceinfo.DeviceInfoApi;
import app.state.StateStore;
import client.ApiClient;
import client.ApiConfig;

import kotlin.jvm.functions.Function0;

// Builds the v1 device info repository.
public final class DeviceInfoRepositoryFactory implements Function0 {
    @Override
    public Object invoke() {
        Universe universe = Universe.INSTANCE;
        ApiClient backend = Universe.getBackend();
        ApiConfig networkClient = Universe.getNetworkClient();
        // Backend and config are read once and reused below, so the Retrofit instance and the data
        // source receive the same two objects.
        Retrofit retrofit = UniverseServiceFactory.createService(backend, "connectivity", networkClient, "errorManager");
        DeviceInfoApi deviceInfoApi = retrofit.create(DeviceInfoApi.class);
        DeviceInfoApiDataSourceV1Impl apiDataSource = new DeviceInfoApiDataSourceV1Impl(backend, networkClient, deviceInfoApi);
        StateStore stateStore = (StateStore) Universe.stateStore.getValue();
        return new DeviceInfoRepositoryV1Impl(apiDataSource, stateStore);
    }
}
