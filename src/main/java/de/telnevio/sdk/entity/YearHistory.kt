package de.telnevio.sdk.entity

/**
 * Year history [History] with self consumption rate.
 */
class YearHistory(
    override val plantId: String,
    override val plantName: String,
    override val pvGeneration: List<TimePointMeasurement>,
    override val consumption: List<TimePointMeasurement>,
    val selfConsumptionRate: List<TimePointMeasurement>,
    override var minimalSetup: Boolean = true
) : History()
