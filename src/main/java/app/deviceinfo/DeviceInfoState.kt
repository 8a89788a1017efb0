package app.deviceinfo

import de.telnevio.domain.device_installation_universe.entity.image.ImageIdentifier

/**
 * Immutable snapshot of one device; the serial number is required, while the name and image may be
 * absent.
 */
data class DeviceInfoState(
    val serialNumber: String,
    val deviceName: String?,
    val deviceImage: ImageIdentifier?,
) {
    /**
     * Creates a copy of the device info state with a new device name.
     *
     * @param deviceName The new device name.
     * @return The copied device information state.
     */
    fun withDeviceName(deviceName: String?): DeviceInfoState {
        // Returns a new state and leaves this instance unchanged, so observers comparing by
        // equality see the rename.
        return copy(deviceName = deviceName)
    }
}
