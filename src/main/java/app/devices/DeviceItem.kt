/*
 * Models device list entries as a closed set: either the current device with its own image, serial
 * number, name and manager flag, or another device wrapping enriched twin data.
 */
package app.devices

import de.telnevio.domain.device_installation_universe.entity.image.ImageIdentifier
import app.device2.GarvaVoRequestType.ComponentId as Id

sealed interface DeviceItem {
    val id: Id

    data class CurrentDevice(
        override val id: Id.CurrentDevice = Id.CurrentDevice,
        val deviceImage: ImageIdentifier?,
        val serialNumber: String,
        val name: String?,
        val isSystemManager: Boolean,
    ) : DeviceItem

    data class OtherDevice(
        override val id: Id.OtherDevice,
        val device: EnrichedDigitalTwinDevice,
    ) : DeviceItem
}
