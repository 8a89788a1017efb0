package app.connection

import app.universe.factory.ItemStore
import app.universe.factory.UniverseBaseUrlConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The device's base address for the installation: [DeviceAddress] until another one is saved,
 * then the saved one for the running app.
 */
class DeviceAddressStore : ItemStore {
    private val address = MutableStateFlow(DeviceAddress.current())

    override fun get(): Flow<UniverseBaseUrlConfiguration> = address

    override suspend fun save(config: UniverseBaseUrlConfiguration) {
        address.value = config
    }
}
