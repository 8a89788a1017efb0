/*
 * Models the battery screen as one of four states. Each state carries the same device header
 * fields: serial number, name, image and system-manager flag, so the header can be read from any
 * state. Only Data adds the battery and its live measurement.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.battery

import battery.UiBattery
import battery.UiBatteryLiveMeasurement
import de.telnevio.domain.device_installation_universe.entity.image.ImageIdentifier

/**
 * Sealed, so a when expression over a state must cover Loading, Empty, Data and Error.
 */
sealed class BatteryScreenState {
    abstract val deviceImage: ImageIdentifier?
    abstract val deviceName: String?
    abstract val serialNumber: String?
    abstract val isSystemManager: Boolean

    data class Loading(
        override val serialNumber: String?,
        override val deviceName: String?,
        override val deviceImage: ImageIdentifier?,
        override val isSystemManager: Boolean,
    ) : BatteryScreenState()

    data class Empty(
        override val serialNumber: String?,
        override val deviceName: String?,
        override val deviceImage: ImageIdentifier?,
        override val isSystemManager: Boolean,
    ) : BatteryScreenState()

    /**
     * Both battery fields are nullable, so a Data state may still lack either value, and consumers
     * must handle each absence separately.
     */
    data class Data(
        override val serialNumber: String?,
        override val deviceName: String?,
        override val deviceImage: ImageIdentifier?,
        val battery: UiBattery?,
        val batteryLiveMeasurement: UiBatteryLiveMeasurement?,
        override val isSystemManager: Boolean,
    ) : BatteryScreenState()

    data class Error(
        override val serialNumber: String?,
        override val deviceName: String?,
        override val deviceImage: ImageIdentifier?,
        override val isSystemManager: Boolean,
    ) : BatteryScreenState()
}
