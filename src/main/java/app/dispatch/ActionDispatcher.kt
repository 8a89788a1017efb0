/*
 * Passes a system owner configuration straight to the source's submitDevice and adds nothing.
 */
package app.dispatch

import app.device.repository.DeviceListSource
import portal.owner.PortalSystemOwnerConfiguration

class ActionDispatcher(private val delegate: DeviceListSource) {
    suspend fun dispatch(config: PortalSystemOwnerConfiguration) {
        delegate.submitDevice(config)
    }
}
