/*
 * Fetches a device's consumption time series and turns it into a list of TimePointMeasurement.
 * getDeviceConsumption checks connectivity and passes deviceId, period and date to
 * MonitoringApiService unchanged. It then executes the call synchronously and sends 2xx responses
 * to parseResponse and others to parseApiError. parseResponse keeps only elements whose time
 * string parses and treats a missing consumption value as 0. It returns an empty list when the set
 * is absent.
 */
package de.telnevio.sdk.repository

import com.google.gson.JsonParseException

import de.telnevio.sdk.Error
import de.telnevio.sdk.Error.Reason.API_MODEL_PARSING
import de.telnevio.sdk.Error.Reason.NO_INTERNET
import de.telnevio.sdk.Error.Reason.SERVER_CONNECTION
import de.telnevio.sdk.Error.Reason.UNEXPECTED_API_RESULT
import de.telnevio.sdk.Error.Reason.UNKNOWN
import de.telnevio.sdk.Result
import de.telnevio.sdk.Success
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.sdk.entity.TimePointMeasurement
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.rest.MonitoringApiService
import de.telnevio.sdk.rest.model.ApiDeviceConsumption

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeParseException

import retrofit2.Response

/**
 * Repository that deals with the consumption of a device.
 */
class DeviceConsumptionRepositoryImpl internal constructor(
    private val connectivity: Connectivity,
    private val apiService: MonitoringApiService
) : DeviceConsumptionRepository {

    override fun getDeviceConsumption(
        deviceId: String,
        period: String,
        date: String
    ): Result<List<TimePointMeasurement>> {
        return if (connectivity.isConnectedToInternet()) {
            try {
                // execute() blocks until the server answers or a network exception is thrown.
                val apiResponse = apiService.getDeviceConsumption(deviceId, period, date).execute()
                if (apiResponse.isSuccessful) {
                    parseResponse(apiResponse)
                } else {
                    parseApiError(apiResponse)
                }
            } catch (e: java.lang.Exception) {
                // Exceptions are sorted by type into connection, model-parsing or unknown
                // failures.
                when (e) {
                    is SocketTimeoutException, is UnknownHostException -> Error(
                        SERVER_CONNECTION,
                        e
                    )
                    is JsonParseException -> Error(API_MODEL_PARSING, e)
                    else -> Error(UNKNOWN, e)
                }
            }
        } else {
            // No request is made while offline.
            Error(NO_INTERNET, Throwable("No internet connection"))
        }
    }

    /**
     * Parses body of successful response to [List<TimePointMeasurement>].
     *
     * @param response HTTP response
     * @return [Result<List<TimePointMeasurement>>]
     */
    private fun parseResponse(response: Response<ApiDeviceConsumption>): Result<List<TimePointMeasurement>> {
        // Only a missing body is an error. A body without a set still succeeds, with an empty
        // list.
        return response.body()?.let {
            Success(
                it.set?.mapNotNull { apiDeviceConsumptionElement ->
                    try {
                        TimePointMeasurement(
                            LocalDateTime.parse(apiDeviceConsumptionElement?.time),
                            apiDeviceConsumptionElement?.consumption?.toFloat() ?: 0F
                        )
                    } catch (e: DateTimeParseException) {
                        // mapNotNull removes this null from the result list.
                        null
                    }
                } ?: emptyList()
            )
        } ?: Error(
            UNEXPECTED_API_RESULT,
            Throwable("ApiEnergyMix is null.")
        )
    }
}
