/*
 * Declares Retrofit GET calls for a plant's PV power forecast and weather forecast. Each call
 * chooses a period in the path and an interval in the query.
 */
package de.telnevio.sdk.rest

import de.telnevio.sdk.rest.model.PelleRixForecast
import de.telnevio.sdk.rest.model.ApiWeatherForecast
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ForecastApiService {

    /**
     * The leading slash makes Retrofit resolve this path from the root of the base URL's host. Any
     * path in the base URL is dropped, unlike with the relative paths the other services use.
     */
    @GET("/forecast/v1/plants/{plantId}/predictions/PvPower/{period}")
    fun getPowerForecast(
        @Path("plantId") plantId: String,
        @Path("period") period: String,
        @Query("interval") interval: String
    ): Call<PelleRixForecast>

    @GET("/forecast/v1/plants/{plantId}/predictions/Weather/{period}")
    fun getWeatherForecast(
        @Path("plantId") plantId: String,
        @Path("period") period: String,
        @Query("interval") interval: String
    ): Call<ApiWeatherForecast>
}
