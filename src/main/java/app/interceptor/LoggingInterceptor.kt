/*
 * Logs each call through the OkHttp chain as a request entry and a response entry tied by one
 * random id. Sensitive query parameters, headers and matching JSON bodies are stripped from what
 * is logged, while the request is sent and the response returned unchanged.
 */
package app.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID

class LoggingInterceptor : Interceptor,
    RedactingInterceptor() {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The same id goes into both log entries so a request can be paired with its response.
        val requestId: String = UUID.randomUUID().toString()

        val httpRequest = chain.request()

        val parameters = httpRequest.url.queryParameterNames

        val filteredQueryNames = parameters
            .filter {
                // A name is hidden when it begins with key or secret in any case, or is listed
                // exactly in sensitiveQueryNames.
                it.startsWith("key", ignoreCase = true) ||
                    it.startsWith(
                        "secret",
                        ignoreCase = true
                    ) ||
                    sensitiveQueryNames.contains(it)
            }

        // Removes the selected query parameters from the logged URL
        val url = filteredQueryNames.fold(httpRequest.url.toString()) { acc, paramName ->
            val value = httpRequest.url.queryParameter(paramName)

            // Each removal leaves a stray separator that the next steps tidy, e.g. ?key=abc&id=1
            // becomes ?&id=1, then ?id=1; if only hidden names were present the trailing ? is
            // dropped.
            acc.replace("$paramName=$value", "")
        }
            .replace("?&", "?")
            .replace("&&", "&")
            .removeSuffix("?")

        // toMap keeps only the last value of a repeated header name; names containing these words
        // are left out of the log only.
        val headers = httpRequest.headers.toMap()
            .filterNot { it.key.contains("token", ignoreCase = true) }
            .filterNot {
                it.key.contains(
                    "authorization",
                    ignoreCase = true
                )
            }
            .filterNot {
                it.key.contains(
                    "secret",
                    ignoreCase = true
                )
            }
            .filterNot { it.key.contains("password", ignoreCase = true) }
            .filterNot { sensitiveHeaderNames.contains(it.key) }

        val requestBody =
            httpRequest.body
                ?.let(::bodyToString)
                ?.let {
                    // Form-encoded bodies are turned into a JSON object string
                    if (arrayOf("{", "[").any(it::startsWith)) it else {
                        // For example a=1&b=2 becomes {"a":"1","b":"2"}, which redactJsonBody can
                        // then parse as JSON.
                        it.split("&").joinToString(",", "{", "}") {
                            it.split("=")
                                .joinToString("\":\"", "\"", "\"")
                        }
                    }
                }
                ?.let { redactJsonBody(it, url) }
                .orEmpty()

        // With no logger set nothing is written, but the call still proceeds.
        requestLogger?.write(
            requestId,
            httpRequest.method,
            url,
            headers,
            requestBody
        )

        // The timing covers only proceed; the response body is buffered below, after end is taken.
        val start = System.currentTimeMillis()
        val httpResponse = chain.proceed(httpRequest)
        val end = System.currentTimeMillis()

        // True only when the cache answered without any network exchange.
        val cached =
            httpResponse.networkResponse == null && httpResponse.cacheResponse != null

        // Built from every name/value pair; a repeated name keeps its last value.
        val responseHeaders = httpResponse.headers.let {
            mapOf(
                *(0 until it.size)
                    .map { index -> it.name(index) to it.value(index) }
                    .toTypedArray()
            )
        }

        val responseBody = httpResponse.body?.run {
            when (contentType()?.toString()) {
                "application/json", "application/x-www-form-urlencoded" -> {
                    // Requesting Long.MAX_VALUE buffers the whole body, and reading a clone of the
                    // buffer leaves the original bytes for whoever consumes the response.
                    source()
                        .apply {
                            request(Long.MAX_VALUE)
                        }
                        .buffer
                        .clone()
                        .readUtf8()
                }

                "image/*" -> "{\"fileType\":\"image\"}"
                "image/png" -> "{\"fileType\":\"png\"}"
                "image/jpeg" -> "{\"fileType\":\"jpeg\"}"
                "application/pdf" -> "{\"fileType\":\"pdf\"}"
                "application/zip" -> "{\"fileType\":\"zip\"}"
                null -> ""
                else -> "Unsupported content-type"
            }
        }
            ?.let { redactJsonBody(it, url) }
            .orEmpty()

        responseLogger?.write(
            requestId,
            httpRequest.method,
            url,
            httpResponse.code,
            responseHeaders,
            responseBody,
            end - start,
            cached
        )

        return httpResponse
    }
}
