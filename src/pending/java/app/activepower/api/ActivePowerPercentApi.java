package app.activepower.api;

import Hm.c_2;

import app.apierror.Resource;
import app.model.GeoPoint;
import app.model.LocationDto;

import kotlin.Unit;

/**
 * Each call yields a c_2 wrapping a Resource, so success and failure travel in the value rather
 * than as exceptions.
 */
public interface ActivePowerPercentApi {
    c_2<Resource<Unit>> setPercent(double percent);

    c_2<Resource<GeoPoint>> fetchLimits();

    c_2<Resource<LocationDto>> fetchSettings();
}
