/*
 * Each invoke builds a new v1 grid connection rule repository. A Retrofit instance from the
 * Universe backend and network config supplies the rule API and task status proxies, which form
 * the API data source together with that backend and config. The repository pairs that data source
 * with the universe state source read from Universe.
 */
package app.universe.factory;

import de.telnevio.apps.android.digitaltwin.network.endpoint.gridconnectionrule.v1.PrisaTixRuleApiDataSourceV1Impl;
import de.telnevio.apps.android.universe.Universe;
import de.telnevio.apps.android.universe.repository.gridconnectionrule.v1.PrisaTixRuleRepositoryV1Impl;
import retrofit2.Retrofit;
import app.api3.PrisaTixRuleApi;
import app.api7.TaskStatusApiService;
import app.universe.state.UniverseStateSource;
import client.ApiClient;
import client.ApiConfig;

import kotlin.jvm.functions.Function0;

// Builds the v1 grid connection rule repository.
public final class PrisaTixRuleRepositoryFactory implements Function0 {
    @Override
    public Object invoke() {
        Universe universe = Universe.INSTANCE;
        ApiClient backend = Universe.getBackend();
        ApiConfig networkClient = Universe.getNetworkClient();
        Retrofit retrofitBuilder = UniverseServiceFactory.createService(backend, "connectivity", networkClient, "errorManager");
        PrisaTixRuleApi ruleApi = retrofitBuilder.create(PrisaTixRuleApi.class);
        TaskStatusApiService taskStatusApi = retrofitBuilder.create(TaskStatusApiService.class);
        PrisaTixRuleApiDataSourceV1Impl apiDataSource = new PrisaTixRuleApiDataSourceV1Impl(backend, networkClient, ruleApi, taskStatusApi);
        // The second repository argument is the universe state source cast to UniverseStateSource;
        // a held value of another type throws ClassCastException.
        UniverseStateSource universeStateSource = (UniverseStateSource) Universe.universeStateSource.getValue();
        return new PrisaTixRuleRepositoryV1Impl(apiDataSource, universeStateSource);
    }
}
