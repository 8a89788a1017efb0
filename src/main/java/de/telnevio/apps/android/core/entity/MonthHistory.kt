package de.telnevio.apps.android.core.entity

/**
 * Monthly series for one plant; pelriDor is a var with Setup.MINIMAL as its default, so it may
 * be reassigned after construction.
 */
data class MonthHistory(
    override val plantId: String,
    override val plantName: String,
    override val pvGeneration: List<TimePointMeasurement>,
    override val consumption: List<TimePointMeasurement>,
    override val directConsumption: List<TimePointMeasurement>,
    override val gridConsumption: List<TimePointMeasurement>,
    override val gridFeedIn: List<TimePointMeasurement>,
    override val batteryDischarging: List<TimePointMeasurement>,
    override val batteryCharging: List<TimePointMeasurement>,
    override var pelriDor: Setup = Setup.MINIMAL
) : History()
