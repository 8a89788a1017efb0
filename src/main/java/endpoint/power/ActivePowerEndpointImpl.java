/*
 * Implements ActivePowerEndpoint by passing each call straight to the injected watts API data
 * source, adding no mapping, caching or error handling. Callers get the data source's own Flow
 * back unchanged.
 */
package endpoint.power;

import kotlinx.coroutines.flow.Flow;
import app.apierror.Resource;

import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.watts.v1.GmsActivePowerWattsApiDataSourceV1Impl;

import kotlin.Unit;

import activepower.ActivePowerLimit;
import activepower.ActivePowerStatus;

public final class ActivePowerEndpointImpl
    implements ActivePowerEndpoint {

    public final GmsActivePowerWattsApiDataSourceV1Impl api;

    public ActivePowerEndpointImpl(GmsActivePowerWattsApiDataSourceV1Impl api) {
        this.api = api;
    }

    @Override
    public Flow<Resource<Unit>> setActivePower(double value) {
        return api.setGmsActivePowerSetPoint(value);
    }

    @Override
    public Flow<Resource<ActivePowerLimit>> getWattsLimit() {
        // The limit is read through the data source's config call, while the status below comes
        // from its options call.
        return api.getGmsActivePowerWattsConfig();
    }

    @Override
    public Flow<Resource<ActivePowerStatus>> getWattsStatus() {
        return api.getGmsActivePowerWattsOptions();
    }
}
