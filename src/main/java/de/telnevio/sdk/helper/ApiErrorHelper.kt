/*
 * Turns a failed HTTP response into the SDK's Error result. parseApiError reads the Retrofit error
 * body as an ApiError JSON object and picks the reason from the HTTP status. It always attaches
 * that status to the Error. parseApiLoginError reads an ApiLoginError body instead, attaches no
 * status and uses only its description as the message. Both build a fresh Gson per call and answer
 * malformed JSON with "Unable to parse error body" rather than throwing.
 */
package de.telnevio.sdk.helper

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import de.telnevio.sdk.Error
import de.telnevio.sdk.Error.Reason.API_ERROR
import de.telnevio.sdk.Error.Reason.BACKEND_TIMEOUT
import de.telnevio.sdk.Error.Reason.UNAUTHORIZED
import app.error.ApiError
import de.telnevio.sdk.rest.model.ApiLoginError

import okhttp3.ResponseBody

import retrofit2.Response
import java.net.HttpURLConnection

/**
 * Parses an api error from [Response].
 *
 * @param response api [Response]
 * @return [Error]
 */
internal fun <T> parseApiError(response: Response<T>): Error {
    val gson = Gson()
    // The anonymous TypeToken subclass keeps ApiError's type at runtime for Gson's fromJson.
    val type = object : TypeToken<ApiError>() {}.type
    // Even without a body the Error carries the HTTP status, so callers can still tell, for
    // example, 404 from 500.
    val errorBody = response.errorBody() ?: return Error(
        API_ERROR,
        Throwable("Unknown API error: error body is null"),
        response.code()
    )
    return try {
        // string() consumes the body stream, so it is read only once here. Gson yields null for an
        // empty body, which leads to the status-only branch below.
        val apiError = gson.fromJson<ApiError>(errorBody.string(), type)
        val httpError = response.code()
        if (apiError != null) {
            // The body's own code appears only in the message text, while the Error always holds
            // the HTTP status. For example, body code 1002 on HTTP 400 gives "Code 1002: …" with
            // status 400.
            val code = if (apiError.code != null) apiError.code else httpError
            // UNAUTHORIZED is chosen by the HTTP status 401 alone, whatever code the body reports.
            if (httpError == HttpURLConnection.HTTP_UNAUTHORIZED) {
                Error(
                    UNAUTHORIZED,
                    Throwable("Code $code: ${apiError.message}"),
                    httpError
                )
            } else {
                Error(
                    API_ERROR,
                    Throwable("Code $code: ${apiError.message}"),
                    httpError
                )
            }
        } else when (httpError) {
            // When the body yields no ApiError, statuses 503 and 504 become BACKEND_TIMEOUT and
            // every other status becomes API_ERROR.
            HttpURLConnection.HTTP_UNAVAILABLE, HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> Error(
                BACKEND_TIMEOUT,
                Throwable("Server response was: $httpError"),
                httpError
            )
            else -> Error(
                API_ERROR,
                Throwable("Code $httpError: Unknown API error: error body is null"),
                httpError
            )
        }
    } catch (e: JsonSyntaxException) {
        // Malformed JSON keeps the HTTP status but discards the body text.
        Error(
            API_ERROR,
            Throwable("Unable to parse error body"),
            response.code()
        )
    }
}

/**
 * Parses an api error for login responses from [ResponseBody].
 *
 * @param errorBody [ResponseBody?]
 * @return [Error]
 */
internal fun parseApiLoginError(errorBody: ResponseBody?): Error {
    val gson = Gson()
    val type = object : TypeToken<ApiLoginError>() {}.type
    // A null body and a body that parses to null produce the same message. No status code is
    // attached in either case.
    return errorBody?.let {
        try {
            val apiLoginError = gson.fromJson<ApiLoginError>(it.string(), type)
            if (apiLoginError != null) {
                Error(
                    API_ERROR,
                    Throwable(apiLoginError.description)
                )
            } else {
                Error(
                    API_ERROR,
                    Throwable("Unknown API error: error body is null")
                )
            }
        } catch (e: JsonSyntaxException) {
            Error(
                API_ERROR,
                Throwable("Unable to parse error body")
            )
        }
    } ?: Error(
        API_ERROR,
        Throwable("Unknown API error: error body is null")
    )
}

/** [parseApiError] in the receiver form the plant repositories call it in. */
@JvmName("parseApiErrorOf")
internal fun <T> Response<T>.parseApiError(): Error = parseApiError(this)
