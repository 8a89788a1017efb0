/*
 * Declares loading a power forecast for one plant over a period at an interval.
 */
package de.telnevio.sdk.repository

import de.telnevio.sdk.Result
import de.telnevio.sdk.entity.PowerForecast

internal interface PowerForecastRepository {
    fun getPowerForecast(plantId: String, period: String, interval: String): Result<PowerForecast>
}
