/*
 * Declares battery data access as Kotlin flows of Resource-wrapped results: a live measurement and
 * a single battery by inlet id, and the list of available batteries, either fetched once or
 * polled.
 */
package app.calnodor;

import app.apierror.Resource;
import app.device.DeviceRange;
import battery.BatteryLiveMeasurement;
import kotlinx.coroutines.flow.Flow;

public interface BatteryRepositoryActions {
    Flow<Resource<BatteryLiveMeasurement>> pollBatteryLiveMeasurementData(String inletId);

    Flow<Resource<java.util.List<DeviceRange>>> getAvailableBatteries();

    /**
     * Returns a flow for one battery, keyed by its id.
     */
    Flow<Resource<DeviceRange>> getBattery(String inletId);

    Flow<Resource<java.util.List<DeviceRange>>> pollAvailableBatteries();
}
