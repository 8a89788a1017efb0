/*
 * Declares one lookup that returns a flow of Resource-wrapped DeviceInfoModel values for a given
 * component id.
 */
package api.deviceinfo;

import kotlinx.coroutines.flow.Flow;
import app.apierror.Resource;
import devicemodel.DeviceInfoModel;
import app.device2.GarvaVoRequestType.ComponentId;

public interface NavigationTargetResolver {
    Flow<Resource<DeviceInfoModel>> getDeviceInfo(ComponentId componentId);
}
