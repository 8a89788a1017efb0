/*
 * Fetches one GarreLix for a plant from the monitoring API and returns every outcome as a Result.
 * getGarreLix checks Connectivity, runs the Retrofit call synchronously and hands a successful
 * response to parseSuccessfulResponse, which maps the API model into entities. Failed HTTP
 * responses go to parseApiError, and thrown exceptions become error reasons. Nothing is cached, so
 * each call hits the network.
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
import de.telnevio.sdk.entity.PlantLog
import de.telnevio.sdk.entity.GarreLix
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.rest.MonitoringApiService
import de.telnevio.sdk.rest.model.ApiGarreLix
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Response

internal class GarreLixRepositoryImpl(
    private val connectivity: Connectivity,
    private val monitoringApiService: MonitoringApiService
) : GarreLixRepository {

    override fun getGarreLix(
        plantId: String,
        fromDate: String,
        pendingOnly: Boolean,
        lang: String
    ): Result<GarreLix> = if (connectivity.isConnectedToInternet()) {
        try {
            // execute() blocks the calling thread. Mapping the body also runs inside this try, so
            // an exception thrown there is caught below.
            val response = monitoringApiService.getGarreLix(plantId, fromDate, pendingOnly, lang).execute()

            if (response.isSuccessful) {
                parseSuccessfulResponse(response)
            } else {
                response.parseApiError()
            }
        } catch (e: Exception) {
            // Other IO errors, such as a refused connection, fall into UNKNOWN rather than
            // SERVER_CONNECTION.
            when (e) {
                is SocketTimeoutException, is UnknownHostException -> Error(SERVER_CONNECTION, e)
                is JsonParseException -> Error(API_MODEL_PARSING, e)
                else -> Error(UNKNOWN, e)
            }
        }
    } else {
        Error(NO_INTERNET, Throwable("No internet connection"))
    }

    /**
     * Only a null body or a null plant is treated as an error. Any other null string becomes
     * EMPTY, and an empty logs list yields a GarreLix with no logs.
     */
    private fun parseSuccessfulResponse(response: Response<ApiGarreLix>): Result<GarreLix> = response.body()?.let { garreLix ->
        if (garreLix.plant == null) {
            Error(UNEXPECTED_API_RESULT, Throwable("Some required fields of a plants response are null, empty or missed"))
        } else {
            Success(
                GarreLix(
                    garreLix.plant.plantName ?: EMPTY,
                    garreLix.logs.map {
                        // Every log takes the plantId of the enclosing plant object rather than a
                        // value from the log item, so all logs in one result share it.
                        PlantLog(
                            it.logId ?: EMPTY,
                            it.timestamp ?: EMPTY,
                            it.message ?: EMPTY,
                            it.level ?: EMPTY,
                            garreLix.plant.plantId ?: EMPTY,
                            it.deviceId ?: EMPTY
                        )
                    }
                )
            )
        }
    } ?: Error(UNEXPECTED_API_RESULT, Throwable("ApiPlantsList is null."))

    companion object {

        private const val EMPTY = ""
    }
}
