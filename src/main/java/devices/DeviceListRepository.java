/*
 * Contract for loading, observing and replacing a device list, with each result delivered as a
 * Flow of Resource wrappers. getDevices takes a force flag.
 */
package devices;

import kotlinx.coroutines.flow.Flow;

import app.apierror.Resource;

import de.telnevio.apps.android.digitaltwin.entity.device.management.DeviceList;

import kotlin.Unit;


public interface DeviceListRepository {

    Flow<Resource<DeviceList>> observeDevices();

    Flow<Resource<DeviceList>> getDevices(boolean force);

    void reset();

    Flow<Resource<Unit>> setDeviceList(DeviceList devices, String activeBatteryId, String masterDeviceId);
}
