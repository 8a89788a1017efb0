package app.portal

import app.device.repository.DeviceListSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import portal.owner.PortalSystemOwnerConfiguration

/**
 * Keeps the portal registration's owner configuration for the later steps (for the installation's
 * run, like [PortalSystemConfigurationStore]). Loading clears it (as SyncDelegate does).
 */
class PortalSystemOwnerStore : DeviceListSource {
    private val state = MutableStateFlow<PortalSystemOwnerConfiguration?>(null)

    override val devicesFlow = state.filterNotNull()

    override suspend fun loadDevices() {
        state.value = null
    }

    override suspend fun submitDevice(device: PortalSystemOwnerConfiguration) {
        state.value = device
    }

    override fun configurationFlow() = state
}
