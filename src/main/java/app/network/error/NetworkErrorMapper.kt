/*
 * Converts API responses and transport exceptions into Resource values. Only a successful, non-204
 * response with a body becomes Success. Every other response becomes an Error whose Throwable
 * carries the server's message when the error body parses. Exceptions thrown during the call are
 * mapped separately, by type, to connection, parsing or unknown errors.
 */
package app.network.error

import app.apierror.ApiError
import app.apierror.Resource
import com.google.gson.Gson
import com.google.gson.JsonParseException
import client.ApiConfig
import errormodel.ApiErrorBody
import network.ApiResponse
import network.body
import network.rawResponse
import network.errorBody
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

class NetworkErrorMapper : ApiConfig {
    override fun <T> mapResponse(response: ApiResponse<T>): Resource<T> {
        val body = response.body
        val rawResponse = response.rawResponse
        val success = rawResponse.isSuccessful

        // A 2xx with HTTP 204 or a null body falls through to the error branch and ends up as
        // ApiErrorGeneric.
        if (success && rawResponse.code != HttpURLConnection.HTTP_NO_CONTENT && body != null) {
            // Successful response that carries a body
            return Resource.Success(body)
        } else {
            // Any other response (error status, HTTP 204 or a missing body) is returned as an
            // error Resource with a suitable ApiError
            val errorBody: ApiErrorBody? = response.errorBody?.let {
                // Any parse failure is swallowed, so a malformed error body only loses its message
                // instead of throwing.
                try {
                    // Parse the error body as ApiErrorBody
                    val type = ErrorBodyTypeToken().type
                    val gson = Gson()
                    gson.fromJson<ApiErrorBody>(it.string(), type)
                } catch (ignored: Exception) {
                    null
                }
            }

            val error = if (errorBody != null) {
                Throwable(errorBody.message)
            } else {
                Throwable("Unknown API error: error body is null")
            }

            // Only 401 gets its own ApiError, so callers can tell it apart from every other
            // failing status.
            return when (rawResponse.code) {
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    Resource.Error(
                        ApiError.Unauthorized.INSTANCE,
                        error
                    )
                }
                else -> Resource.Error(
                    ApiError.ApiErrorGeneric.INSTANCE,
                    error
                )
            }

        }
    }

    /**
     * Exceptions other than the listed types, including other IOExceptions, map to Unknown.
     */
    override fun <T> mapThrowable(throwable: Throwable): Resource.Error<T> {
        // In case of exception during communication, such as a missing connection,
        // return an error Resource with a corresponding ApiError
        return when (throwable) {
            is ConnectException,
            is SocketTimeoutException,
            is UnknownHostException,
            is SSLHandshakeException,
                -> Resource.Error(
                ApiError.ServerConnection.INSTANCE,
                throwable
            )
            is JsonParseException,
                -> Resource.Error(
                ApiError.ModelParsingError.INSTANCE,
                throwable
            )

            else -> Resource.Error(
                ApiError.Unknown.INSTANCE,
                throwable
            )
        }
    }

}
