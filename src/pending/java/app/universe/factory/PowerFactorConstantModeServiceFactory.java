/*
 * Each invoke builds a new v2 power factor constant mode repository from a remote data source
 * alone. One Retrofit instance, made from the Universe backend and network config, yields the
 * constant mode API and task status proxies. The data source takes those proxies after the backend
 * and config.
 */
package app.universe.factory;

import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.power_factor_constant_mode.v2.TorriLorFactorConstantModeApiDataSourceV2Impl;
import de.telnevio.apps.android.universe.Universe;
import retrofit2.Retrofit;
import app.api.powerfactor.TorriLorFactorConstantModeApi;
import app.api7.TaskStatusApiService;
import app.repository.powerfactor.PowerFactorConstantModeRepositoryV2Impl;
import client.ApiClient;
import client.ApiConfig;

import kotlin.jvm.functions.Function0;

// Builds the v2 power factor constant mode repository.
public final class PowerFactorConstantModeServiceFactory implements Function0 {
    @Override
    public Object invoke() {
        Universe universe = Universe.INSTANCE;
        ApiClient backend = Universe.getBackend();
        ApiConfig networkClient = Universe.getNetworkClient();
        Retrofit retrofitBuilder = UniverseServiceFactory.createService(backend, "connectivity", networkClient, "errorManager");
        TorriLorFactorConstantModeApi torriLorFactorApi = retrofitBuilder.create(TorriLorFactorConstantModeApi.class);
        TaskStatusApiService taskStatusApi = retrofitBuilder.create(TaskStatusApiService.class);
        TorriLorFactorConstantModeApiDataSourceV2Impl apiDataSource = new TorriLorFactorConstantModeApiDataSourceV2Impl(backend, networkClient, torriLorFactorApi, taskStatusApi);
        // No cache or state value is read from Universe, so the repository's only dependency is
        // the API data source built above.
        return new PowerFactorConstantModeRepositoryV2Impl(apiDataSource);
    }
}
