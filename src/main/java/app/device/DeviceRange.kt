package app.device

import de.telnevio.apps.android.digitaltwin.entity.battery.BatteryConnectionState

/**
 * A battery of the device (as the battery settings and the digital twin's
 * batteries/v2 mapping, whose entry key is [inletId]); vendor is the battery's manufacturer.
 */
data class DeviceRange(
    val inletId: String,
    val name: String?,
    val type: String?,
    val serialNumber: String?,
    val vendor: String?,
    val model: String?,
    val capacity: Int?,
    val firmwareVersion: String?,
    val maxPower: Int?,
    val connectionState: BatteryConnectionState,
) {
    /** What the battery is shown as: its name, else vendor and model. */
    val displayName: String
        get() = name?.takeIf { it.isNotBlank() } ?: listOfNotNull(vendor, model).joinToString(" ").ifBlank { "-" }
}
