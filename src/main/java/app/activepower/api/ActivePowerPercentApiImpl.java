/*
 * Adapts the version 2 GMS active power percent data source to ActivePowerPercentApi. Each call
 * delegates straight to one data source method and returns its flow unchanged, with no mapping,
 * caching or error handling here.
 */
package app.activepower.api;

import kotlinx.coroutines.flow.Flow;

import app.apierror.Resource;
import domain.GeoPoint;
import domain.LocationDto;

import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.percent.v2.GmsActivePowerPercentApiDataSourceV2Impl;

import kotlin.Unit;

public final class ActivePowerPercentApiImpl implements ActivePowerPercentApi {
    public final GmsActivePowerPercentApiDataSourceV2Impl api;

    public ActivePowerPercentApiImpl(GmsActivePowerPercentApiDataSourceV2Impl api) {
        this.api = api;
    }

    /**
     * No range check happens here; the percentage is forwarded exactly as given.
     */
    @Override
    public final Flow<Resource<Unit>> setPercent(double percent) {
        return this.api.setGmsActivePowerPercentSetPoint(percent);
    }

    @Override
    public final Flow<Resource<GeoPoint>> fetchLimits() {
        return this.api.getGmsActivePowerPercentOptions();
    }

    @Override
    public final Flow<Resource<LocationDto>> fetchSettings() {
        return this.api.getGmsActivePowerPercentConfig();
    }
}
