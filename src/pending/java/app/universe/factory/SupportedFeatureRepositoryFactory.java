/*
 * Assembles the supported feature repository from three parts: a V2 data source, a V3 data source
 * and the supported feature state store held by Universe. Each data source gets its own Retrofit
 * from ResponseHeaderInterceptor.createService and a single API proxy, with no task status
 * service.
 */
package app.universe.factory;

import client.ApiClient;
import client.ApiConfig;
import de.telnevio.apps.android.digitaltwin.network.endpoint.supportedfeature.v2.SupportedFeatureApiDataSourceV2;
import de.telnevio.apps.android.digitaltwin.network.endpoint.supportedfeature.v3.SupportedFeatureApiDataSourceV3;
import de.telnevio.apps.android.universe.Universe;
import de.telnevio.apps.android.universe.repository.supportedfeature.SupportedFeatureRepositoryImpl;
import api.features.SupportedFeaturesApi;
import featureservice.SupportedFeatureApiServiceV2;
import featurestate.StateStore;
import kotlin.jvm.functions.Function0;

public final class SupportedFeatureRepositoryFactory implements Function0 {
    @Override
    public final Object invoke() {
        Universe universe = Universe.instance;
        ApiClient connectivity = Universe.getBackend();
        ApiConfig networkClient = Universe.getNetworkClient();
        SupportedFeatureApiServiceV2 apiServiceV2 = ResponseHeaderInterceptor.createService(connectivity, "connectivity", networkClient, "errorManager").create(SupportedFeatureApiServiceV2.class);
        SupportedFeatureApiDataSourceV2 dataSourceV2 = new SupportedFeatureApiDataSourceV2(connectivity, networkClient, apiServiceV2);
        // The backend client and network config are read from Universe again for the V3 source
        // instead of reusing the V2 variables. The V3 Retrofit is built from these second reads.
        ApiClient connectivity2 = Universe.getBackend();
        ApiConfig networkClient2 = Universe.getNetworkClient();
        SupportedFeaturesApi featuresApi = ResponseHeaderInterceptor.createService(connectivity2, "connectivity", networkClient2, "errorManager").create(SupportedFeaturesApi.class);
        SupportedFeatureApiDataSourceV3 dataSourceV3 = new SupportedFeatureApiDataSourceV3(connectivity2, networkClient2, featuresApi);
        // The constructor takes the V2 source first, the V3 source second, then the featurestate
        // StateStore cast from Universe's value.
        return new SupportedFeatureRepositoryImpl(dataSourceV2, dataSourceV3, (StateStore) Universe.supportedFeatureStateStore.getValue());
    }
}
