/*
 * Fetches one plant's live status over the network and turns it into a Result. getLivePlantStatus
 * checks connectivity first and runs the Retrofit call on the calling thread. A 2xx response goes
 * to parseSuccessfulResponse and any other response goes to parseApiError. Exceptions thrown by
 * the call, including JSON conversion failures, are caught and sorted into error reasons, so
 * callers get a Result rather than a throw.
 */
package de.telnevio.sdk.repository

import com.google.gson.JsonParseException
import de.telnevio.sdk.Error as SMAError
import de.telnevio.sdk.Error.Reason
import de.telnevio.sdk.Result
import de.telnevio.sdk.Success
import de.telnevio.sdk.connectivity.Connectivity
import de.telnevio.sdk.entity.PlantStatus
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.rest.LiveApiService
import de.telnevio.sdk.rest.model.ApiLivePlantStatus
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Response

class LivePlantStatusRepositoryImpl internal constructor(
    private val connectivity: Connectivity,
    private var liveApiService: LiveApiService
) : LivePlantStatusRepository {

    override fun getLivePlantStatus(plantId: String): Result<PlantStatus> {
        // When offline, no request is made and a NO_INTERNET error is returned instead.
        return if (connectivity.isConnectedToInternet()) {
            try {
                val call = liveApiService.getLivePlantStatus(plantId)
                // execute() blocks until the response arrives or an exception is thrown.
                val response = call.execute()
                return if (response.isSuccessful) {
                    parseSuccessfulResponse(response)
                } else {
                    parseApiError(response)
                }
            } catch (e: Exception) {
                // Timeouts and unresolvable hosts count as server connection problems, Gson parse
                // failures count as model parsing problems, and anything else becomes UNKNOWN.
                when (e) {
                    is SocketTimeoutException, is UnknownHostException -> SMAError(
                        Reason.SERVER_CONNECTION,
                        e
                    )
                    is JsonParseException -> SMAError(
                        Reason.API_MODEL_PARSING,
                        e
                    )
                    else -> SMAError(
                        Reason.UNKNOWN,
                        e
                    )
                }
            }
        } else {
            SMAError(
                Reason.NO_INTERNET,
                Throwable("No internet connection")
            )
        }
    }

    /**
     * A missing body and a body whose status is null both give UNEXPECTED_API_RESULT. Status text
     * is matched exactly and case-sensitively, so "ok" or any unlisted value falls to
     * PlantStatus.UNKNOWN rather than failing.
     */
    private fun parseSuccessfulResponse(response: Response<ApiLivePlantStatus?>): Result<PlantStatus> {
        response.body()?.let { body ->
            return if (
                body.status == null
            ) {
                SMAError(
                    Reason.UNEXPECTED_API_RESULT,
                    Throwable("Some required fields of a live data response are null, empty or missed")
                )
            } else {
                Success(
                    when(body.status) {
                        "CommunicationMonitoringFault" -> PlantStatus.COMMUNICATION_MONITORING_FAULT
                        "Warning" -> PlantStatus.WARNING
                        "Ok" -> PlantStatus.OK
                        "Off" -> PlantStatus.OFF
                        "Alarm" -> PlantStatus.ALARM
                        "CommunicationFault" -> PlantStatus.COMMUNICATION_FAULT
                        "Unknown" -> PlantStatus.UNKNOWN
                        else -> PlantStatus.UNKNOWN
                    }
                )
            }
        } ?: return SMAError(
            Reason.UNEXPECTED_API_RESULT,
            Throwable("ApiLive is null.")
        )
    }

}
