/*
 * Contract for loading device info as a flow of resource-wrapped results, with a reset.
 */
package app.settings;

import kotlinx.coroutines.flow.Flow;

import app.apierror.Resource;
import devicemodel.DeviceInfoModel;

import kotlin.Unit;

public interface SettingsLoader {
    Flow<Resource<DeviceInfoModel>> loadSettings(boolean refresh);
    void reset();
}
