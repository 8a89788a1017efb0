/*
 * Closed set of device errors; each case is also an ApiError, so callers can match every case.
 */
package app.installation

import app.apierror.ApiError
import app.device2.GarvaVoRequestType.ComponentId

sealed interface DeviceError: ApiError {
    data object CurrentDeviceError: DeviceError
    data class MultipleSubDevicesError(val componentIdConfigs: Set<ComponentId>): DeviceError
}
