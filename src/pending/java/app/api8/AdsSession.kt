/*
 * Turns network results into Resource values. Thrown exceptions become connection, parsing or
 * unknown errors. mapResponse succeeds only on a successful status other than 204 with a non-null
 * body. Otherwise it tries to read the error body with Gson into ErrorResponse and puts that
 * model's code and message into the error text.
 */
package app.api8

import network.ApiResponse
import network.body
import network.response
import network.errorBody
import app.apierror.ApiError
import app.apierror.Resource
import app.error.ErrorResponse
import client.ApiConfig

import com.google.gson.Gson
import com.google.gson.JsonParseException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLHandshakeException

import com.google.gson.reflect.TypeToken as TypeReference

import strings.ResponseText
import messages.Messages

class AdsSession:ApiConfig {
    override fun <T> mapThrowable(throwable: Throwable): Resource.Error<T> {
        val apiError = when (throwable) {
            is ConnectException,
            is SocketTimeoutException,
            is UnknownHostException,
            is SSLHandshakeException -> ApiError.ServerConnection
            is JsonParseException -> ApiError.ModelParsingError
            else -> ApiError.Unknown
        }
        return Resource.Error(data = apiError, throwable = throwable)
    }

    override fun <T> mapResponse(response: ApiResponse<T>): Resource<T> {
        val body = response.body
        val raw = response.response
        val code = raw.code

        // A 204 never succeeds, even with a body; it falls through to the NoContent branch below.
        return if (raw.isSuccessful && code != 204 && body != null) {
            Resource.Success(body)
        } else {
            val errorBody = response.errorBody
            val errorModel: ErrorResponse? = errorBody?.let {
                try {
                    // Any parse failure, including malformed JSON, gives a null model instead of
                    // propagating, so the HTTP status alone drives the mapping.
                    Gson().fromJson(it.text(), ApiResponseType())
                } catch (ex: Exception) {
                    null
                }
            }

            // In the messages, the error body's code wins over the HTTP status: a 401 whose body
            // carries code 1001 and message "expired" gives "Code 1001: expired".
            val errCode = errorModel?.code ?: code
            val errMsg = errorModel?.message

            // Branches on the HTTP status, not on errCode, so a code in the body never changes
            // which ApiError is chosen.
            when (code) {
                401 -> Resource.Error(
                    data = ApiError.Unauthorized,
                    throwable = Throwable("Code $errCode: $errMsg")
                )
                403 -> Resource.Error(
                    data = ApiError.Forbidden,
                    throwable = Throwable("Code $errCode: $errMsg")
                )
                404 -> Resource.Error(
                    data = ApiError.NotFound,
                    throwable = Throwable("Code $errCode: $errMsg")
                )
                429 -> Resource.Error(
                    data = ApiError.TooManyRequests,
                    throwable =  Throwable("Code $errCode: $errMsg")
                )
                503, 504 -> Resource.Error(
                    data = ApiError.BackendTimeout,
                    throwable = Throwable(ResponseText.concat(code, "Server response was: "))
                )
                204 -> Resource.Error(
                    data = ApiError.NoContent,
                    throwable = Throwable(Messages.concat("Code ", code, ". No content in response body"))
                )
                // Here and in the default branch, a missing message is replaced by fixed text.
                502 -> Resource.Error(
                    data = ApiError.BadGateway,
                    throwable = Throwable("Bad gateway: $code: ${errMsg ?: "error body is null"}")
                )
                else -> Resource.Error(
                    data = ApiError.ApiErrorGeneric,
                    throwable = Throwable("Code $code: Unknown API error: ${errMsg ?: "error body is null"}")
                )
            }
        }
    }
}
