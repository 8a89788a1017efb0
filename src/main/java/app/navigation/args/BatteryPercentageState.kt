/*
 * Holds a battery percentage and an optional battery capacity.
 */
package app.navigation.args

data class BatteryPercentageState(
    val percentage: Int,
    val batteryCapacity: Int?,
)
