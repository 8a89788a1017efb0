/*
 * Groups one plant's PV generation, consumption and forecast series, all fixed once constructed.
 */
package de.telnevio.sdk.entity

class DailyBalanceWithForecast(
    val plantId: String,
    val plantName: String,
    val pvGeneration: List<TimePointMeasurement>,
    val consumption: List<TimePointMeasurement>,
    val forecast: List<TimePointMeasurement>,
)
