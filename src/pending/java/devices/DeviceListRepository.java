package devices;

import flows.Flow;

import app.apierror.Resource;

import de.telnevio.apps.android.digitaltwin.entity.device.management.DeviceList;
import de.telnevio.apps.android.universe.repository.device.management.v2.DevicesRepositoryV2Impl$setDeviceList$$inlined$map$1;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1;

/**
 * Device list access; getDevices with force set to true asks for fresh data instead of reuse.
 */
public interface DeviceListRepository {

    FlowKt__TransformKt$onEach$$inlined$unsafeTransform$1 observeDeviceList();

    Flow<Resource<DeviceList>> getDevices(boolean force);

    Unit refresh();

    /**
     * Returns a mapped flow, so nothing takes effect until it is collected.
     */
    DevicesRepositoryV2Impl$setDeviceList$$inlined$map$1 setDeviceList(DeviceList devices, String activeBatteryId, String masterDeviceId);
}
