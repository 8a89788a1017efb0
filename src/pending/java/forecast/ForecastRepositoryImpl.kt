/*
 * Declares a ForecastRepository built from an ads session and a forecast API service.
 */
package forecast

import forecastapi.ForecastApiService
import app.api8.AdsSession

class ForecastRepositoryImpl(
    adsSession: AdsSession, private val forecastApiService: ForecastApiService
) : ForecastRepository
