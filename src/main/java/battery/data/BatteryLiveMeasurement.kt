/*
 * Live readings for one inlet; every field has a default, so it can be built empty.
 */
package battery.data

data class BatteryLiveMeasurement(
        val inletId: String = "",
        val stateOfCharge: Double? = null,
        val stateOfHealth: Double? = null,
        val voltage: Double? = null
)
