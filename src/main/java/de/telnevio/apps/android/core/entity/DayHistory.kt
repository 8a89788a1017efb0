package de.telnevio.apps.android.core.entity

/**
 * Each series is a list of time-stamped measurements for one plant and day. peakPerformance
 * defaults to NaN until set, and pelriDor defaults to MINIMAL; both are mutable.
 */
data class DayHistory(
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
    var peakPerformance: Double = Double.NaN,
    val battery: List<TimePointMeasurement>
) : History()
