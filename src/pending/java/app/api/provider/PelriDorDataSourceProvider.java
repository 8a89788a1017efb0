/*
 * Each invoke builds a new PelriDorApiDataSourceImpl from three parts: a fresh AdsSession, the
 * CommissioningApi held in ApiClient.profileService, and a new ServiceConnectionChecker. The
 * checker targets the URL that ApiClient.backend.buildUrl produces for "commissioning" with false,
 * so it is given its own address rather than one taken from the API object.
 */
package app.api.provider;

import de.telnevio.apps.android.api.ApiClient;
import de.telnevio.apps.android.api.SMABackend;
import de.telnevio.apps.android.api.data.network.service.commissioning.pelridor.PelriDorApiDataSourceImpl;
import de.telnevio.apps.android.api.data.network.service.common.connection.ServiceConnectionChecker;
import commissioning.CommissioningApi;
import app.api8.AdsSession;

import kotlin.jvm.functions.Function0;

public final class PelriDorDataSourceProvider implements Function0 {

    @Override
    public final Object invoke() {
        AdsSession adsSession = new AdsSession();
        CommissioningApi commissioningApi = (CommissioningApi) ApiClient.profileService.getValue();
        SMABackend sMABackend = ApiClient.backend;
        ApiClient.TYPE_HOLDER.getClass();
        return new PelriDorApiDataSourceImpl(adsSession, commissioningApi, new ServiceConnectionChecker(sMABackend.buildUrl("commissioning", false)));
    }
}
