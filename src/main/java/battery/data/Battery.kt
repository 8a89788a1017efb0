/*
 * Describes one battery by inlet, vendor, model and serial number; all other details may be null.
 */
package battery.data

import de.telnevio.apps.android.digitaltwin.entity.battery.BatteryConnectionState

data class Battery(
        val inletId: String,
        val profile: String?,
        val protocol: String?,
        val vendor: String,
        val model: String,
        val serialNumber: String,
        val canId: Int?,
        val ipAddress: String?,
        val capacity: Int?,
        val connectionState: BatteryConnectionState?
)
