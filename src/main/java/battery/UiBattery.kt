/*
 * UI model of a battery: nullable vendor, serial number, model and capacity, plus a required
 * connection state and display name.
 */
package battery

import de.telnevio.apps.android.digitaltwin.entity.battery.BatteryConnectionState

data class UiBattery(
    val vendor: String?,
    val serialNumber: String?,
    val model: String?,
    val capacity: Int?,
    val connectionState: BatteryConnectionState,
    val displayName: String
)
