/*
 * Holds one plant's day history, adding grid consumption and battery series to the History fields.
 */
package de.telnevio.sdk.entity

/**
 * Defaults assume no battery, a minimal setup and peak performance not yet known (NaN).
 */
class DayHistory(
    override val plantId: String,
    override val plantName: String,
    override val pvGeneration: List<TimePointMeasurement>,
    override val consumption: List<TimePointMeasurement>,
    val gridConsumption: List<TimePointMeasurement>,
    val battery: List<TimePointMeasurement>,
    var peakPerformance:Double = java.lang.Double.NaN,
    var noBattery:Boolean = true,
    override var minimalSetup:Boolean = true
) : History()
