/*
 * Declares three active power calls: one writes a set point value and two read a limit and a
 * status, each returning a Flow of Resource results.
 */
package endpoint.power;

import kotlinx.coroutines.flow.Flow;
import app.apierror.Resource;

import kotlin.Unit;

import activepower.ActivePowerLimit;
import activepower.ActivePowerStatus;

public interface ActivePowerEndpoint {
    Flow<Resource<Unit>> setActivePower(double value);

    Flow<Resource<ActivePowerLimit>> getWattsLimit();

    Flow<Resource<ActivePowerStatus>> getWattsStatus();
}
