package endpoint.power;

import flow.Flow;
import app.apierror.Resource;

import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.watts.v1.ActivePowerWattsApi;

import kotlin.Unit;

import activepower.ActivePowerLimit;
import activepower.ActivePowerStatus;

/**
 * Thin adapter that passes each call straight to ActivePowerWattsApi.
 */
public final class ActivePowerEndpointImpl
    implements ActivePowerEndpoint {

    public final ActivePowerWattsApi api;

    public ActivePowerEndpointImpl(ActivePowerWattsApi api) {
        this.api = api;
    }

    @Override
    public Flow<Resource<Unit>> setActivePower(double value) {
        // The value is sent as a set point with no range check here.
        return api.setGmsActivePowerSetPoint(value);
    }

    @Override
    public Flow<Resource<ActivePowerLimit>> getWattsLimit() {
        // The limit comes from the config endpoint.
        return api.getGmsActivePowerWattsConfig();
    }

    @Override
    public Flow<Resource<ActivePowerStatus>> getWattsStatus() {
        // The status comes from the options endpoint, not from a status endpoint.
        return api.getGmsActivePowerWattsOptions();
    }
}
