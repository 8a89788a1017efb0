package app.localdevice

import app.apierror.Resource
import device.localconfig.LocalDeviceConfig
import kotlinx.coroutines.flow.Flow

/** The device's own configuration (cluster type and name, the local-device twin): read and written. */
interface LocalDeviceConfigRepository {
    fun fetchConfig(): Flow<Resource<LocalDeviceConfig>>
    fun updateConfig(localDeviceConfig: LocalDeviceConfig): Flow<Resource<Unit>>
}
