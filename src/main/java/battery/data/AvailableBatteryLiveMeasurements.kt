/*
 * Wraps a list of live battery measurements as one value.
 */
package battery.data

data class AvailableBatteryLiveMeasurements(val batteryLiveMeasurements: List<BatteryLiveMeasurement>)
