package de.telnevio.apps.android.core.entity

/**
 * Unlike the other series, selfConsumptionRate belongs only to the yearly history. pelriDor is
 * mutable and defaults to Setup.MINIMAL when not given.
 */
data class YearHistory(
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
    val selfConsumptionRate: List<TimePointMeasurement>
) : History()
