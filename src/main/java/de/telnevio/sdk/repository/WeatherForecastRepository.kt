/*
 * Declares a Result-wrapped weather prediction lookup for a plant, with period and interval passed
 * as raw strings.
 */
package de.telnevio.sdk.repository

import de.telnevio.sdk.Result
import de.telnevio.sdk.entity.WeatherPrediction

interface WeatherForecastRepository {
    fun getWeatherForecast(plantId: String, period: String, interval: String): Result<WeatherPrediction>
}
