/*
 * Holds a plant's PV generation, today's total, and power, totals and weather forecasts.
 */
package de.telnevio.sdk.entity

/**
 * The mutable fields default to empty lists or NaN, so they can be filled after construction.
 */
class Forecast(val plantId: String, val plantName: String, val pvGeneration: List<TimePointMeasurement>, val pvTodayTotal: Float,
               var powerForecast: List<TimePointMeasurement> = listOf(),
               var totalsPowerForecast: List<TimePointMeasurement> = listOf(),
               var weatherForecast: List<WeatherForecast> = listOf(),
               var peakPerformance: Double = Double.NaN)
