/*
 * Builds a JSON object from a Log with deviceInformation, user and log fields, each serialized
 * through the Gson context so adapters registered for those types apply.
 */
package de.telnevio.apps.android.logging.tools

import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import de.telnevio.apps.android.logging.entity.Log
import java.lang.reflect.Type

/**
 * Serializes a Log object
 */
internal class LogSerializer : JsonSerializer<Log> {
    override fun serialize(src: Log?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonObject {
        val result = JsonObject()
        // A null source returns an empty object, not JSON null.
        if (src != null) {
            // If context is null, each field is added as null, which JsonObject stores as
            // JsonNull.
            result.add("deviceInformation", context?.serialize(src.deviceInformation))
            result.add("user", context?.serialize(src.user))
            result.add("log", context?.serialize(src.log))
        }
        return result
    }
}
