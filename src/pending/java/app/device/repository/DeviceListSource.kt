package app.device.repository

import portal.owner.PortalSystemOwnerConfiguration

/**
 * Source of owner configurations, with explicit load and submit steps.
 */
interface DeviceListSource {
    val devicesFlow: kotlinx.coroutines.flow.Flow<PortalSystemOwnerConfiguration>
    suspend fun loadDevices()
    suspend fun submitDevice(device: PortalSystemOwnerConfiguration)

}
