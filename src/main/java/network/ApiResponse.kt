package network

import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The HTTP response of a Retrofit call (`Call.execute()` or a `suspend` endpoint declared to return it):
 * the converted body, the raw OkHttp response and, for non-2xx answers, the unconverted error body.
 */
typealias ApiResponse<T> = Response<T>

/** The converted body; null when the call did not succeed or the server sent no content. */
val <T> Response<T>.body: T?
    get() = body()

/** The raw OkHttp response (status code, headers, request). */
val Response<*>.raw: okhttp3.Response
    get() = raw()

/** The raw OkHttp response (same as [raw]). */
val Response<*>.rawResponse: okhttp3.Response
    get() = raw()

/** The raw OkHttp response (same as [raw]). */
val Response<*>.response: okhttp3.Response
    get() = raw()

/** The body of an unsuccessful response, not converted. */
val Response<*>.errorBody: ResponseBody?
    get() = errorBody()
