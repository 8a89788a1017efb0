/*
 * Turns a failed Retrofit response into a core Error. The reason comes from the HTTP status code,
 * and the message comes from the error body, which Gson parses into ApiError. Status 401, 429,
 * 502, 503 and 504 each get their own reason. Every other status, an unparsable body and a missing
 * body fall back to API_ERROR. Each Error carries the response's HTTP code as its third argument.
 */
@file:JvmName("ErrorMapper")
package api.repository

import app.error.ApiError
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import de.telnevio.apps.android.core.Error
import de.telnevio.apps.android.core.Error.Reason.API_BAD_GATEWAY
import de.telnevio.apps.android.core.Error.Reason.API_ERROR
import de.telnevio.apps.android.core.Error.Reason.BACKEND_TIMEOUT
import de.telnevio.apps.android.core.Error.Reason.TOO_MANY_REQUESTS
import de.telnevio.apps.android.core.Error.Reason.UNAUTHORIZED
import retrofit2.Response
import java.net.HttpURLConnection

// Maps a failed response to an Error based on its HTTP status code and the parsed error body.
internal fun fromResponse(response: Response<*>): Error {
    // A new Gson and TypeToken are built on every call, and no state is kept between calls.
    val gson = Gson()
    val type = object : TypeToken<ApiError>() {}.type
    val httpCode = response.code()
    val body = response.errorBody()
    // Without an error body, only the status code is left to report, so the else branch gives a
    // generic API_ERROR.
    return if (body != null) {
        try {
            // string() reads the whole body, so it can be consumed only once. fromJson may yield
            // null, which is why every later use of apiError is null-safe.
            val apiError: ApiError? = gson.fromJson(body.string(), type)
            // The body is parsed before the status is checked, so even a 503 with malformed JSON
            // ends in the catch block as API_ERROR rather than BACKEND_TIMEOUT.
            when (httpCode) {
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    // The body's own code wins over the HTTP code. For example, a 401 with no
                    // parsed body gives "Code 401: null".
                    Error(
                            UNAUTHORIZED,
                            Throwable("Code ${apiError?.code ?: httpCode}: ${apiError?.message}"),
                            httpCode
                    )
                }

                // 429 is written as a literal; the same message format as for 401 is used.
                429 -> {
                    Error(
                            TOO_MANY_REQUESTS,
                            Throwable("Code ${apiError?.code ?: httpCode}: ${apiError?.message}"),
                            httpCode
                    )
                }

                // Only the body's message is used here, with a fixed fallback text when apiError
                // is null.
                HttpURLConnection.HTTP_BAD_GATEWAY -> Error(
                    API_BAD_GATEWAY,
                    Throwable(
                        "Bad gateway: $httpCode: " +
                                (apiError?.message ?: "error body is null")
                    ),
                    httpCode
                )

                // 503 and 504 both map to BACKEND_TIMEOUT, and the parsed body is ignored for the
                // message.
                HttpURLConnection.HTTP_UNAVAILABLE, HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> Error(
                    BACKEND_TIMEOUT,
                    Throwable(
                        "Server response was: $httpCode"
                    ),
                    httpCode
                )

                else -> Error(
                    API_ERROR,
                    Throwable(
                        "Code $httpCode: Unknown API error: " +
                                (apiError?.message ?: "error body is null")
                    ),
                    httpCode
                )
            }
        } catch (e: JsonSyntaxException) {
            // Only JsonSyntaxException is caught; other exceptions thrown while reading the body
            // reach the caller.
            Error(
                API_ERROR,
                Throwable("Unable to parse error body"),
                httpCode
            )
        }
    } else {
        Error(
            API_ERROR,
            Throwable("Unknown API error: error body is null"),
            httpCode
        )
    }
}
