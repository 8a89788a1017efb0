package app.device.repository

import portal.owner.PortalSystemOwnerConfiguration

/**
 * Source of owner configurations, with explicit load and submit steps.
 */
interface DeviceListSource {
    val devicesFlow: Hm.c_2<PortalSystemOwnerConfiguration>
    suspend fun loadDevices()
    suspend fun submitDevice(device: PortalSystemOwnerConfiguration)

}
