package de.telnevio.data.remoteconfig

import app.apierror.ApiError
import app.apierror.Resource
import app.device.repository.DeviceApi
import app.firmware.FirmwareUpdateUrls
import app.universe.state2.UniverseStateSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import response.ModelTagsResponse

/**
 * What the installation flow reads from the remote configuration (Firebase Remote Config: the
 * devices supported for native commissioning, the firmware download links), while that layer
 * (de/telnevio/data/remoteconfig, RemoteConfigModule) is not in the build: each answer is an error
 * saying the configuration is not available. The flow treats that as the app does when the
 * configuration cannot be read: a connected device continues in its web UI, the firmware sheet
 * has no links.
 */
class RemoteConfigUnavailable : UniverseStateSource, DeviceApi {
    private fun <T> unavailable(): Flow<Resource<T>> =
        flowOf(Resource.Error(reason = ApiError.NoCacheAvailable.INSTANCE, throwable = IllegalStateException("The remote configuration is not in this build")))

    override fun getSupportedDevicesForCommissioning(): Flow<Resource<ModelTagsResponse>> = unavailable()

    override fun getFirmwareUrls(): Flow<Resource<FirmwareUpdateUrls>> = unavailable()
}
