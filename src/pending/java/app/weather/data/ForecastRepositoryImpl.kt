/*
 * Implements ForecastRepository, exposing the given ForecastApiService as a public property.
 */
package app.weather.data

import app.api8.AdsSession
import app.weather.api.ForecastApiService

class ForecastRepositoryImpl(
    adsSession: AdsSession?,
    val forecastApiService: ForecastApiService
) : ForecastRepository
