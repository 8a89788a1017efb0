/*
 * Fetches a plant's weather prediction and keeps the last good result in a one-hour, single-entry
 * cache. getWeatherForecast first checks the cache, then the network state, then runs a blocking
 * Retrofit call. It turns the API response into a WeatherPrediction through
 * parseSuccessfulResponse. Failures come back as Error values with a Reason instead of exceptions.
 * Only a Success updates the shared cache field.
 */
package de.telnevio.sdk.repository

import com.google.gson.JsonParseException
import de.telnevio.sdk.Error
import de.telnevio.sdk.Error.Reason
import de.telnevio.sdk.Result
import de.telnevio.sdk.Success
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.sdk.entity.WeatherForecast
import de.telnevio.sdk.entity.WeatherPrediction
import de.telnevio.sdk.entity.WeatherStatus
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.rest.ForecastApiService
import de.telnevio.sdk.rest.model.ApiWeatherForecast
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeParseException
import retrofit2.Response

internal class WeatherRepositoryImpl(
    private val connectivity: Connectivity,
    private val forecastApiService: ForecastApiService
) : WeatherForecastRepository {

    /**
     * One cached answer, tagged with the request parameters and the time it was stored, so a
     * lookup can tell whether it still applies.
     */
    class WeatherCache(
        val plantId: String,
        val period: String,
        val interval: String,
        val time: LocalDateTime,
        val weatherPrediction: WeatherPrediction
    ) {
        // Valid for the same request parameters while younger than WEATHER_FORECAST_VALID_DURATION hours
        fun isValid(plantId: String, period: String, interval: String): Boolean {
            // toHours truncates, so an entry 59 minutes old gives 0 and is valid, while one 61
            // minutes old gives 1 and is not.
            val hours = Duration.between(time, LocalDateTime.now()).toHours()
            return this.plantId == plantId &&
                    this.period == period &&
                    this.interval == interval &&
                    hours < WEATHER_FORECAST_VALID_DURATION
        }
    }

    companion object {
        /**
         * Measured in whole hours, because isValid compares it with the truncated hour count.
         */
        private const val WEATHER_FORECAST_VALID_DURATION = 1
    }

    /**
     * Holds exactly one entry, so a request with other parameters replaces it. The placeholder is
     * dated LocalDateTime.MIN, which is always far older than one hour, so it never counts as
     * valid.
     */
    internal var cache: WeatherCache =
        WeatherCache("", "", "", LocalDateTime.MIN, WeatherPrediction(emptyList()))

    override fun getWeatherForecast(
        plantId: String,
        period: String,
        interval: String
    ): Result<WeatherPrediction> {
        // Checked before connectivity, so a fresh cached answer is still returned while offline.
        if (cache.isValid(plantId, period, interval)) {
            return Success(cache.weatherPrediction)
        }
        if (connectivity.isConnectedToInternet()) {
            return try {
                // execute() blocks the calling thread until the response or an exception arrives.
                val response =
                    forecastApiService.getWeatherForecast(plantId, period, interval).execute()
                if (response.isSuccessful) {
                    val result = parseSuccessfulResponse(response)
                    // Errors are not cached, so the next call with the same parameters tries the
                    // network again.
                    if (result is Success)
                        cache = WeatherCache(plantId, period, interval, LocalDateTime.now(), result.value)
                    result
                } else parseApiError(response)
            } catch (exc: Exception) {
                // Network failures map to SERVER_CONNECTION, Gson parse failures to
                // API_MODEL_PARSING, and anything else, including exceptions thrown while
                // converting the response, to UNKNOWN.
                when (exc) {
                    is SocketTimeoutException, is UnknownHostException -> Error(
                        Reason.SERVER_CONNECTION,
                        exc
                    )
                    is JsonParseException -> Error(Reason.API_MODEL_PARSING, exc)
                    else -> Error(Reason.UNKNOWN, exc)
                }
            }
        } else {
            return Error(Reason.NO_INTERNET, Throwable("No internet connection"))
        }
    }

    private fun parseSuccessfulResponse(response: Response<ApiWeatherForecast>): Result<WeatherPrediction> {
        // A successful status with no body is reported as UNEXPECTED_API_RESULT.
        val weatherForecast = response.body()
            ?: return Error(Reason.UNEXPECTED_API_RESULT, Throwable("ApiMonitoring is null."))
        // The plant id is only checked for presence here and is not compared with the requested
        // plantId.
        return if (!weatherForecast.weatherPredictions.isNullOrEmpty()
            && weatherForecast.plant != null
            && !weatherForecast.plant?.plantId.isNullOrEmpty()
        ) {
            val weatherPredictions = weatherForecast.weatherPredictions!!
            val filteredForecasts = mutableListOf<WeatherForecast>()
            weatherPredictions.forEach {
                var forecast: WeatherForecast? = null
                try {
                    // Uses the ISO local date-time format without an offset. A string that fails
                    // to parse throws DateTimeParseException, which the catch below handles. Any
                    // other exception from this block goes up to getWeatherForecast.
                    val dateTime = LocalDateTime.parse(it.time)
                    forecast = WeatherForecast(
                        dateTime,
                        it.temperatures?.mean ?: 0f,
                        when (it.name) {
                            "Moderate or heavy rain shower" -> WeatherStatus.MODERATE_OR_HEAVY_RAIN_SHOWER
                            "Moderate or heavy snow shower" -> WeatherStatus.MODERATE_OR_HEAVY_SNOW_SHOWER
                            "Heavy thunderstorm (or thunderstorm with sleet/hail)." -> WeatherStatus.HEAVY_THUNDERSTORM
                            "Moderate rain" -> WeatherStatus.MODERATE_RAIN
                            "Light rain, freezing" -> WeatherStatus.LIGHT_RAIN_FREEZING
                            "Moderate or heavy rain, freezing" -> WeatherStatus.MODERATE_OR_HEAVY_RAIN_FREEZING
                            "Heavy rain" -> WeatherStatus.HEAVY_RAIN
                            "Drizzle" -> WeatherStatus.DRIZZLE
                            "Heavy cloud or overcast" -> WeatherStatus.HEAVY_CLOUD_OR_OVERCAST
                            "Fog" -> WeatherStatus.FOG
                            "Fog with frost" -> WeatherStatus.FOG_WITH_FROST
                            "Light or moderate thunderstorm" -> WeatherStatus.LIGHT_OR_MODERATE_THUNDERSTORM
                            "Light rain shower" -> WeatherStatus.LIGHT_RAIN_SHOWER
                            "Drizzle, freezing" -> WeatherStatus.DRIZZLE_FREEZING
                            "Heavy snow fall" -> WeatherStatus.HEAVY_SNOW_FALL
                            "Light snow shower" -> WeatherStatus.LIGHT_SNOW_SHOWER
                            "Moderate snow fall" -> WeatherStatus.MODERATE_SNOW_FALL
                            "Cloudless" -> WeatherStatus.CLOUDLESS
                            "Light snow fall" -> WeatherStatus.LIGHT_SNOW_FALL
                            "Light rain" -> WeatherStatus.LIGHT_RAIN
                            "Very heavy rain shower" -> WeatherStatus.VERY_HEAVY_RAIN_SHOWER
                            "Slightly cloudy" -> WeatherStatus.SLIGHTLY_CLOUDY
                            "Cloudy" -> WeatherStatus.CLOUDY
                            else -> WeatherStatus.NO_STATUS
                        }
                    )
                } catch (ignored: DateTimeParseException) {
                    // predictions with an unparseable time are skipped
                }
                // forecast stays null only when the time failed to parse, so those entries are
                // left out.
                forecast?.let { filteredForecasts.add(it) }
            }
            // Still a Success even if every entry was skipped, in which case the list is empty.
            return Success(WeatherPrediction(filteredForecasts))
        } else
            Error(
                Reason.UNEXPECTED_API_RESULT,
                Throwable("Some required fields of a forecast response are null, empty or missed")
            )
    }
}
