/*
 * Registers a plant by sending the parameters through CommissioningApiService and wrapping the
 * outcome in a Result. Connectivity is checked first; with no connection, no request is sent. The
 * request then runs synchronously through execute(), so the calling thread blocks until a response
 * or an exception arrives. Non-2xx responses go to parseApiError. Thrown exceptions map to
 * SERVER_CONNECTION, API_MODEL_PARSING or UNKNOWN.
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
import de.telnevio.sdk.entity.Commissioning
import de.telnevio.sdk.entity.CommissioningParams
import de.telnevio.sdk.helper.parseApiError
import de.telnevio.sdk.rest.CommissioningApiService

import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal class CommissioningRepositoryImpl(
    private val connectivity: Connectivity,
    private val commissioningApiService: CommissioningApiService
) : CommissioningRepository {

    override fun registerNewPlant(commissioningParams: CommissioningParams): Result<Commissioning> {
        return if (connectivity.isConnectedToInternet()) {
            try {
                val response = commissioningApiService.registerNewPlant(commissioningParams).execute()

                if (response.isSuccessful) {
                    // A 2xx response with an empty body is UNEXPECTED_API_RESULT rather than
                    // Success.
                    response.body()?.let {
                        Success(it)
                    } ?: Error(
                        UNEXPECTED_API_RESULT,
                        Throwable("Commissioning is null.")
                    )
                } else {
                    // Status and body handling for failures is left to parseApiError, which keeps
                    // the HTTP code.
                    parseApiError(response)
                }
            } catch (e: java.lang.Exception) {
                // Timeouts and DNS failures count as SERVER_CONNECTION. A JsonParseException
                // raised while reading the body counts as API_MODEL_PARSING. Anything else is
                // UNKNOWN.
                when (e) {
                    is SocketTimeoutException, is UnknownHostException -> Error(
                        SERVER_CONNECTION,
                        e
                    )
                    is JsonParseException -> Error(API_MODEL_PARSING, e)
                    else -> Error(UNKNOWN, e)
                }
            }
        } else Error(
            NO_INTERNET,
            Throwable("No internet connection")
        )
    }
}
