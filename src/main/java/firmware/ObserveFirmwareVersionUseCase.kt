package firmware

import app.apierror.ApiError
import app.apierror.Resource
import app.firmware.FirmwareVersion
import app.device2.GarvaVoRequestType.ComponentId
import app.settings.SettingsLoader
import de.telnevio.apps.android.digitaltwin.network.endpoint.device.info.v1.DeviceInfoApiDataSourceV1Impl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The device's firmware version (its `device-info/v1` twin, as the firmware update reads it). */
data class DeviceFirmwareVersion(val version: FirmwareVersion)

/**
 * The firmware version the device reports (its device-info twin, kept in the installation's cache;
 * [forceRefresh] reads it from the device again, past the cache: [device]). A device that reports
 * none: an error.
 */
class ObserveFirmwareVersionUseCase(private val deviceInfo: SettingsLoader, private val device: DeviceInfoApiDataSourceV1Impl) {
    fun execute(forceRefresh: Boolean = false): Flow<Resource<DeviceFirmwareVersion>> =
        (if (forceRefresh) device.getDeviceInfo(ComponentId.CurrentDevice) else deviceInfo.loadSettings(false)).map { result ->
            val version = result.value?.firmwareVersion?.let { DeviceFirmwareVersion(FirmwareVersion(it)) }
            when (result) {
                is Resource.Success -> if (version != null) Resource.Success(version) else Resource.Error(ApiError.NoContent.INSTANCE)
                is Resource.Loading -> Resource.Loading(version)
                is Resource.Empty -> Resource.Empty(version)
                is Resource.Error -> Resource.Error(result.reason, result.throwable, version)
            }
        }
}
