/*
 * Maps failed component ids onto a single error value: an empty set or map, or one that holds
 * CurrentDevice, gives the current-device error, otherwise the multiple-sub-devices error carries
 * the ids.
 */
package app.configs

import app.apierror.ApiError
import app.apierror.Resource
import app.installation.DeviceError
import prisatix.PrisaTixError
import app.device2.GarvaVoRequestType.ComponentId
import app.device2.GarvaVoRequestType.ComponentId.CurrentDevice
import app.device2.GarvaVoRequestType.ComponentId as ComponentIdConfig

internal fun Set<ComponentId>.toConfigFilter() =
    if (isEmpty() || contains(CurrentDevice)) DeviceError.CurrentDeviceError
    else DeviceError.MultipleSubDevicesError(filterIsInstance<ComponentIdConfig>().toSet())

@Suppress("ComplexCondition")
internal fun Map<ComponentId, Resource.Error<*>>.toMapFilter() =
    when {
        // Checked first, so one backend timeout in any entry wins even when CurrentDevice is a
        // key.
        values.any { it.reason == ApiError.BackendTimeout.INSTANCE } -> PrisaTixError.GridSettingsNotConfirmed
        isEmpty() || containsKey(CurrentDevice) -> PrisaTixError.CurrentDeviceError
        else -> PrisaTixError.MultipleSubDevicesError(keys.filterIsInstance<ComponentIdConfig>().toSet())
    }
