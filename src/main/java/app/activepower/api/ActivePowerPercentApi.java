package app.activepower.api;

import kotlinx.coroutines.flow.Flow;

import app.apierror.Resource;
import domain.GeoPoint;
import domain.LocationDto;

import kotlin.Unit;

/**
 * Each call yields a Flow wrapping a Resource, so success and failure travel in the value rather
 * than as exceptions.
 */
public interface ActivePowerPercentApi {
    Flow<Resource<Unit>> setPercent(double percent);

    Flow<Resource<GeoPoint>> fetchLimits();

    Flow<Resource<LocationDto>> fetchSettings();
}
