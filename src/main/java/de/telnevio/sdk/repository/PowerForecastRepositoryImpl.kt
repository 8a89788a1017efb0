/*
 * Fetches a power forecast for one plant from the forecast API and converts its predictions into
 * time-stamped values. getPowerForecast checks connectivity and runs the request synchronously. It
 * sends a successful reply to parseSuccessfulResponse and any other reply to parseApiError, and it
 * maps exceptions to Error reasons. Parsing needs a body, a non-empty prediction list and a plant
 * id. Nothing is cached between calls.
 */
package de.telnevio.sdk.repository

import com.google.gson.JsonParseException

import de.telnevio.sdk.Error
import de.telnevio.sdk.Result
import de.telnevio.sdk.Success
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.sdk.entity.PowerForecast
import de.telnevio.sdk.entity.TimePointMeasurement
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.rest.ForecastApiService
import de.telnevio.sdk.rest.model.PelleRixForecast

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeParseException

import retrofit2.Response

internal class PowerForecastRepositoryImpl(
    private val connectivity: Connectivity,
    private val forecastApiService: ForecastApiService
) :
    PowerForecastRepository {

    override fun getPowerForecast(plantId: String, period: String, interval: String): Result<PowerForecast> {

        if (!connectivity.isConnectedToInternet()) {
            return Error(Error.Reason.NO_INTERNET, Throwable("No internet connection"))
        }
        return try {
            // plantId, period and interval are passed through unchanged, with no checks here.
            val response = forecastApiService
                .getPowerForecast(plantId, period, interval)
                .execute()

            if (response.isSuccessful) {
                parseSuccessfulResponse(response)
            } else {
                parseApiError(response)
            }
        } catch (e: Exception) {
            // Timeouts and unknown hosts become SERVER_CONNECTION, and Gson failures become
            // API_MODEL_PARSING. Everything else, including exceptions raised while parsing the
            // body, becomes UNKNOWN.
            when (e) {
                is SocketTimeoutException,
                is UnknownHostException -> Error(Error.Reason.SERVER_CONNECTION, e)

                is JsonParseException -> Error(Error.Reason.API_MODEL_PARSING, e)

                else -> Error(Error.Reason.UNKNOWN, e)
            }
        }
    }

    private fun parseSuccessfulResponse(response: Response<PelleRixForecast>): Result<PowerForecast> {

        val monitoring = response.body() ?: return Error(
            Error.Reason.UNEXPECTED_API_RESULT,
            Throwable("ApiMonitoring is null.")
        )

        // An empty prediction list counts as an error. The plant id must be present even though it
        // is not copied into the result.
        if (monitoring.powerPredictions.isNullOrEmpty() || monitoring.plant == null
            || monitoring.plant?.plantId.isNullOrEmpty()
        ) {
            return Error(
                Error.Reason.UNEXPECTED_API_RESULT,
                Throwable("Some required fields of a forecast response are null, empty or missed")
            )
        }

        // Predictions with an unparsable time are skipped
        val powerPredictions = monitoring.powerPredictions!!.mapNotNull {
            try {
                // LocalDateTime.parse expects the ISO local date-time form, with no zone or
                // offset. A null time throws NullPointerException instead, which is not caught
                // here and ends as UNKNOWN in getPowerForecast. A missing mean becomes 0.0.
                TimePointMeasurement(
                    LocalDateTime.parse(it.time),
                    it.mean ?: 0.0f
                )
            } catch (e: DateTimeParseException) {
                null
            }
        }

        // If no time parses, the result is a Success with an empty list.
        return Success(
            PowerForecast(powerPredictions)
        )
    }

}
