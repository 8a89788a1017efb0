/*
 * Each invoke builds a new v1 grid setting repository. A Retrofit instance from the Universe
 * backend and network config supplies the grid settings and task status proxies. These go into the
 * API data source, which is combined with the screen actions value read from Universe.
 */
package app.universe.factory;

import de.telnevio.apps.android.digitaltwin.network.endpoint.gridsetting.v1.GridSettingApiDataSourceV1Impl;
import de.telnevio.apps.android.universe.Universe;
import de.telnevio.apps.android.universe.repository.gridsetting.v1.GridSettingRepositoryV1Impl;
import retrofit2.Retrofit;
import app.gridsettings.GridSettingsApi;
import app.api7.TaskStatusApiService;
import ui.contract.ScreenActions;
import client.ApiClient;
import client.ApiConfig;

import kotlin.jvm.functions.Function0;

// Builds the v1 grid setting repository.
public final class GridSettingRepositoryFactory implements Function0 {
    @Override
    public Object invoke() {
        Universe universe = Universe.INSTANCE;
        ApiClient backend = Universe.getBackend();
        ApiConfig networkClient = Universe.getNetworkClient();
        Retrofit retrofitBuilder = UniverseServiceFactory.createService(backend, "connectivity", networkClient, "errorManager");
        GridSettingsApi api = retrofitBuilder.create(GridSettingsApi.class);
        TaskStatusApiService taskStatusApi = retrofitBuilder.create(TaskStatusApiService.class);
        GridSettingApiDataSourceV1Impl endpoint = new GridSettingApiDataSourceV1Impl(backend, networkClient, api, taskStatusApi);
        ScreenActions screenActions = (ScreenActions) Universe.screenActions.getValue();
        // The second repository argument is the screen actions value cast to ScreenActions, not a
        // cache data source; a wrong held type throws ClassCastException.
        return new GridSettingRepositoryV1Impl(endpoint, screenActions);
    }
}
