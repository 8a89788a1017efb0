/*
 * Checks whether the current session is accepted by sending a template list request and reading
 * the outcome in three ways. A successful HTTP response gives Success(true). An error body that
 * names an invalid user gives Success(false). Other failures become Error values, built either by
 * ErrorMapper or here from the type of the exception.
 */
package api.repository

import app.api4.AvailabilityApi
import de.telnevio.apps.android.core.Success
import app.network.api2.TemplateListApi
import com.google.gson.Gson
import com.google.gson.JsonParseException
import de.telnevio.apps.android.core.ApiResult as AppResult
import de.telnevio.apps.android.core.Error
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

class ApiSessionValidator(private val apiService: TemplateListApi) : AvailabilityApi {
    override fun isAvailable(): AppResult<Boolean> {
        try {
            val response = apiService.listTemplates().execute()
            return if (response.raw.isSuccessful) {
                Success(true)
            } else {
                // The error body is evaluated to tell an invalid session from other failures
                val body = response.errorBody
                // Only one message and internal code pair counts as an invalid session. Any other
                // error body goes to ErrorMapper.fromResponse, and a null body becomes a generic
                // API_ERROR.
                val result: AppResult<Boolean> = if (body != null) {
                    val errorObject: ErrorResponse = Gson().fromJson(body.string(),
                        ApiSessionValidator.ErrorResponse::class.java
                    )
                    val message = errorObject.message
                    val internalErrorCode = errorObject.internalErrorCode

                    // Both fields must match exactly, and internalErrorCode is compared as the
                    // string "401". A body with the right message but a different or missing code
                    // falls through to ErrorMapper.
                    if (message == "The provided user is invalid." && internalErrorCode == "401") {
                        Success(false)
                    } else {
                        ErrorMapper.fromResponse<Boolean>(response)
                    }
                } else {
                    Error(
                        Error.Reason.API_ERROR,
                        Throwable("Unknown API error: error body is null"),
                        -1
                    )
                }

                // The result built above is returned; parsing failures are handled by the catch block.
                result
            }
        } catch (e: Exception) {
            val t: Error.Reason
            val error: Error
            // Refused connections, timeouts, unresolved hosts and failed TLS handshakes map to
            // SERVER_CONNECTION. A JsonParseException from reading the error body maps to
            // API_MODEL_PARSING, and anything else maps to UNKNOWN.
            if (e is ConnectException || e is SocketTimeoutException || e is UnknownHostException || e is SSLHandshakeException) {
                t = Error.Reason.SERVER_CONNECTION
                error = Error(t, e, -1)
            } else {
                if (e !is JsonParseException) {
                    return Error(Error.Reason.UNKNOWN, e, -1)
                }

                t = Error.Reason.API_MODEL_PARSING
                error = Error(t, e, -1)
            }

            return error
        }

    }
    /**
     * Gson target for the error body. A field missing from the JSON stays null, so the
     * invalid-user comparison fails for that body.
     */
    class ErrorResponse {
        val message: String? = null
        val internalErrorCode: String? = null
    }

}
