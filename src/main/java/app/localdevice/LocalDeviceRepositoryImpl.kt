/*
 * Serves the local device config by reading and writing it through the V2 API, each call fixed to
 * the current device's component id.
 */
package app.localdevice

import app.device2.GarvaVoRequestType
import app.apierror.Resource
import device.localconfig.LocalDeviceConfig
import de.telnevio.apps.android.digitaltwin.network.endpoint.device.localdevice.v2.LocalDeviceApiDataSourceV2Impl
import kotlinx.coroutines.flow.Flow

class LocalDeviceRepositoryImpl(
    private val api: LocalDeviceApiDataSourceV2Impl
) : LocalDeviceConfigRepository {

    /**
     * Hands back the API's flow unchanged, with no mapping or caching in between.
     */
    override fun fetchConfig(): Flow<Resource<LocalDeviceConfig>> =
        api.getLocalDeviceConfig(GarvaVoRequestType.ComponentId.CurrentDevice)

    override fun updateConfig(localDeviceConfig: LocalDeviceConfig): Flow<Resource<Unit>> =
        api.setLocalDeviceConfig(
            localDeviceConfig,
            GarvaVoRequestType.ComponentId.CurrentDevice
        )
}
