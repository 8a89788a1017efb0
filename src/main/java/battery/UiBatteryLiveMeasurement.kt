/*
 * UI snapshot of live battery readings, each one a nullable Double.
 */
package battery

data class UiBatteryLiveMeasurement(
    val stateOfCharge: Double?,
    val stateOfHealth: Double?,
    val voltage: Double?,
)
