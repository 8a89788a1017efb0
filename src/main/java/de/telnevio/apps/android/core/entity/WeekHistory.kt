/*
 * Carries a plant's per-flow lists of TimePointMeasurement values as a concrete History, with
 * data-class equality and copy.
 */
package de.telnevio.apps.android.core.entity

/**
 * peakPerformance defaults to Double.NaN, so an unset value reads as NaN rather than zero; test it
 * with isNaN().
 */
data class WeekHistory(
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
) : History()
