package de.telnevio.apps.android.core.entity

/**
 * This class represents the history of a plant in term of the following energy metrics:
 * - pv generation
 * - consumption
 * - direct consumption
 * - grid consumption
 * - grid feed-in
 * - battery discharging
 * - battery charging
 *
 * @property plantId The identifier of the plant
 *
 * @property plantName The name of the plant
 *
 * @property pvGeneration The pv generated of the plant. It is a list of LocalDateTime/Float
 *
 * @property consumption The consumption of the plant. It is a list of LocalDateTime/Float
 *
 * @property directConsumption The direct consumption of the plant. It is a list of LocalDateTime/Float.
 *
 * @property gridConsumption The grid consumption of the plant. It is a list of LocalDateTime/Float
 *
 * @property gridFeedIn The grid feed-in of the plant. It is a list of LocalDateTime/Float
 *
 * @property batteryDischarging The battery discharging of the plant. It is a list of LocalDateTime/Float
 *
 * @property batteryCharging The battery charging of the plant. It is a list of LocalDateTime/Float.
 *
 * @property pelriDor The setup of the plant, minimal by default.
 */
data class TotalHistory(
    override val plantId: String,
    override val plantName: String,
    override val pvGeneration: List<TimePointMeasurement>,
    override val consumption: List<TimePointMeasurement>,
    override val directConsumption: List<TimePointMeasurement>,
    override val gridConsumption: List<TimePointMeasurement>,
    override val gridFeedIn: List<TimePointMeasurement>,
    override val batteryDischarging: List<TimePointMeasurement>,
    override val batteryCharging: List<TimePointMeasurement>,
    override var pelriDor: Setup = Setup.MINIMAL,
) : History()
