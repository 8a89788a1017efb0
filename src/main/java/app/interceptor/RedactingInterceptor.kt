/*
 * Shared base for logging interceptors: it holds the loggers and the URL patterns that decide
 * redaction, flattens request bodies to loggable text, and rewrites JSON bodies so every primitive
 * value is masked while keys and structure stay visible.
 */
package app.interceptor

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSyntaxException
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.Buffer
import settings.EventWriter
import settings.SettingsWriter
import java.util.regex.Pattern

abstract class RedactingInterceptor : Interceptor {
    /**
     * A body is redacted only when at least one pattern finds a match anywhere in the URL.
     */
    var sensitiveUrlPatterns: List<Pattern> = listOf()
    var requestLogger: SettingsWriter? = null
    var responseLogger: EventWriter? = null

    fun redactJsonBody(body: String, url: String): String {
        var returningBody: String = body
        // Each matching pattern re-parses the original body, so several matches give the same
        // result as one; a blank body or no match returns the body untouched.
        sensitiveUrlPatterns.forEach { predicate: Pattern ->
            if (predicate.matcher(url).find() && body.isNotBlank()) {
                try {
                    returningBody = redactSensitive(JsonParser.parseString(body)).toString()
                } catch (e: JsonSyntaxException) {
                    // Text that cannot be parsed is replaced wholesale rather than logged.
                    returningBody = "Invalid JSON! Could not replace body"
                }
            }
        }
        return returningBody
    }

    val excludedPatterns = listOf<String>()

    val sensitiveQueryNames = listOf<String>()

    val sensitiveHeaderNames = listOf<String>()

    companion object {
        // Multipart bodies recurse into each part, drop parts that render blank and wrap the rest,
        // e.g. {"multipart":[{...},{...}]}; other bodies are chosen by exact content type string.
        fun bodyToString(body: RequestBody): String {
            return when (body) {
                is MultipartBody -> body.parts
                    .map { bodyToString(it.body) }
                    .filter { it.isNotBlank() }
                    .joinToString(
                        prefix = "{\"multipart\":[", separator = ",", postfix = "]}"
                    )

                else -> when (body.contentType()?.toString()) {
                    "application/json",
                    "application/x-www-form-urlencoded" -> Buffer().use {
                        // Only JSON and form bodies are written into a scratch buffer and read
                        // back as UTF-8 text; the listed file types get a fixed descriptor
                        // instead.
                        body.writeTo(it)
                        it.readUtf8()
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
        }

        // Walks the tree recursively, keeping every key and array position and masking only
        // primitive leaves.
        private fun redactSensitive(value: JsonElement): JsonElement {
            return when (value) {
                is JsonPrimitive -> JsonPrimitive("/* marked as sensitive */")
                is JsonObject -> JsonObject()
                    .apply {
                        value.entrySet().forEach { (key, value) ->
                            add(
                                key,
                                redactSensitive(value)
                            )
                        }
                    }

                is JsonArray -> JsonArray()
                    .apply {
                        value.forEach {
                            add(
                                redactSensitive(
                                    it
                                )
                            )
                        }
                    }

                else -> {
                    // JSON nulls pass through as null.
                    if (value is JsonNull) {
                        value
                    } else {
                        JsonPrimitive("Something wrong here")
                    }
                }
            }
        }
    }
}
