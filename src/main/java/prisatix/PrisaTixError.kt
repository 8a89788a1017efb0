package prisatix

import app.apierror.ApiError
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType

/**
 * Errors of the grid connection rule feature, usable wherever an ApiError is expected;
 * MultipleSubDevicesError carries the component ids involved.
 */
internal sealed interface PrisaTixError : ApiError {
    data object CurrentDeviceError : PrisaTixError
    data object GridSettingsNotConfirmed : PrisaTixError
    data class MultipleSubDevicesError(
        val componentIdConfigs: Set<ActivePowerFallbackRequestType.ComponentId>
    ) : PrisaTixError
}
