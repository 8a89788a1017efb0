/*
 * Adapts PortalSystemOwnerSource to DeviceListSource: loadDevices clears the portal system owner
 * configuration, devicesFlow observes it, and submitDevice writes the given configuration.
 */
package app.installation2

import app.datasource.portal.PortalSystemOwnerSource
import app.device.repository.DeviceListSource
import portal.owner.PortalSystemOwnerConfiguration

public class SyncDelegate(val delegate: PortalSystemOwnerSource) : DeviceListSource {
    override suspend fun loadDevices() = delegate.clearPortalSystemOwnerConfig()
    override fun devicesFlow() = delegate.observePortalSystemOwnerConfig()
    override suspend fun submitDevice(config: PortalSystemOwnerConfiguration) = delegate.updatePortalSystemOwnerConfig(config)
}
