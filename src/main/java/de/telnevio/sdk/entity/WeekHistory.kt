package de.telnevio.sdk.entity

/**
 * Week history [History].
 */
class WeekHistory(
    override val plantId: String,
    override val plantName: String,
    override val pvGeneration: List<TimePointMeasurement>,
    override val consumption: List<TimePointMeasurement>,
    val gridConsumption: List<TimePointMeasurement>,
    var peakPerformance: Double = Double.NaN,
    override var minimalSetup: Boolean = true
) : History()
