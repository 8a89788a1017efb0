package battery

import app.device.DeviceRange

/** The live values of one battery (at [inletId]): state of charge and health in %, voltage in V. */
data class BatteryLiveMeasurement(
    val inletId: String,
    val stateOfCharge: Double?,
    val stateOfHealth: Double?,
    val voltage: Double?,
)

/** The device's batteries as the digital twin lists them. */
typealias BatteryProperties = List<DeviceRange>

/** The live values of the device's batteries. */
typealias BatteryLiveMeasurements = List<BatteryLiveMeasurement>
