/*
 * Each invoke returns a new StatusApiDatasourceImpl. It pairs a fresh AdsSession with the
 * StatusApiService held in ApiClient.plantService, read at call time.
 */
package app.api.provider;

import statusapi.StatusApiService;
import de.telnevio.apps.android.api.ApiClient;
import de.telnevio.apps.android.api.data.network.service.status.announcement.StatusApiDatasourceImpl;
import app.api8.AdsSession;

import kotlin.jvm.functions.Function0;

public final class StatusApiProvider implements Function0 {

    @Override
    public final Object invoke() {
        return new StatusApiDatasourceImpl(new AdsSession(), (StatusApiService) ApiClient.plantService.getValue());
    }
}
