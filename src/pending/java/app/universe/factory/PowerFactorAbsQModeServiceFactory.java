/*
 * Each invoke builds a new power factor abs Q mode repository from a remote data source alone. A
 * Retrofit instance built from the Universe backend and network config supplies the reactive power
 * and task status proxies, and the v2 data source receives them after that backend and config.
 */
package app.universe.factory;

import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.power_factor_abs_q_mode.v2.TorriLorFactorAbsQModeApiDataSourceV2Impl;
import de.telnevio.apps.android.universe.Universe;
import retrofit2.Retrofit;
import api2.ReactivePowerApi;
import app.api7.TaskStatusApiService;
import app.repository.reactivepower.PowerFactorAbsQModeRepositoryImpl;
import client.ApiClient;
import client.ApiConfig;

import kotlin.jvm.functions.Function0;

// Builds the power factor abs Q mode repository.
public final class PowerFactorAbsQModeServiceFactory implements Function0 {
    @Override
    public Object invoke() {
        Universe universe = Universe.INSTANCE;
        ApiClient backend = Universe.getBackend();
        ApiConfig networkClient = Universe.getNetworkClient();
        Retrofit retrofitBuilder = UniverseServiceFactory.createService(backend, "connectivity", networkClient, "errorManager");
        ReactivePowerApi reactivePowerApi = retrofitBuilder.create(ReactivePowerApi.class);
        TaskStatusApiService taskStatusApi = retrofitBuilder.create(TaskStatusApiService.class);
        TorriLorFactorAbsQModeApiDataSourceV2Impl apiDataSource = new TorriLorFactorAbsQModeApiDataSourceV2Impl(backend, networkClient, reactivePowerApi, taskStatusApi);
        // Nothing else is read from Universe here, so the repository receives only the data
        // source, with no cache or state value.
        return new PowerFactorAbsQModeRepositoryImpl(apiDataSource);
    }
}
