/*
 * Carries one plant's daily PV generation and consumption time series.
 */
package de.telnevio.sdk.entity

/**
 * NaN defaults mark peak performance and generation total as unset, while forecast, peak and setup
 * stay writable.
 */
class DailyBalance
(
    val plantId: String,
    val plantName: String,
    val pvGeneration: List<TimePointMeasurement>,
    val consumption: List<TimePointMeasurement>,
    var powerForecast: List<TimePointMeasurement> = listOf(),
    var peakPerformance: Double = java.lang.Double.NaN,
    var setup: Setup = Setup.MINIMAL,
    val pvGenerationTotal: Float = java.lang.Float.NaN
)
