package app.device.repository

import portal.owner.PortalSystemOwnerConfiguration

/**
 * Source of owner configurations, with explicit load and submit steps.
 */
interface DeviceListSource {
    val devicesFlow: kotlinx.coroutines.flow.Flow<PortalSystemOwnerConfiguration>
    suspend fun loadDevices()
    suspend fun submitDevice(device: PortalSystemOwnerConfiguration)

    /** The kept configuration, null until one is kept (the owner steps' view models read it). */
    fun configurationFlow(): kotlinx.coroutines.flow.Flow<PortalSystemOwnerConfiguration?>

    /** Same as [configurationFlow]. */
    fun observeConfiguration() = configurationFlow()

}
