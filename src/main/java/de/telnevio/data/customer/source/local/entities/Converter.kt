/*
 * Room type converters that store lists as JSON text with Gson, with one write and one read method
 * for string lists and for PlanningProjectConsumer lists; a null column reads back as null.
 */
package de.telnevio.data.customer.source.local.entities

import androidx.annotation.Keep
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.telnevio.domain.customer.entity.PlanningProjectConsumer
import java.lang.reflect.Type

@Keep
class Converter {
    private val gson = Gson()
    /**
     * The TypeToken keeps the generic element type, which erasure would otherwise hide from Gson.
     */
    private val type: Type = object : TypeToken<List<String?>?>() {}.type

    @TypeConverter
    fun fromString(value: String?): List<String>? {
        if (value == null) {
            return null
        }
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromList(list: List<String?>?): String {
        // Gson writes a null list as the text null.
        return gson.toJson(list)
    }

    @TypeConverter
    fun fromListOfPlanningProjectConsumer(list: List<PlanningProjectConsumer?>?): String {
        val listType = object : TypeToken<List<PlanningProjectConsumer?>?>() {}.type
        return gson.toJson(list, listType)
    }

    @TypeConverter
    fun fromStringToPlanningProjectConsumer(value: String?): List<PlanningProjectConsumer>? {
        if (value == null) {
            return null
        }
        val listType = object : TypeToken<List<PlanningProjectConsumer?>?>() {}.type
        return gson.fromJson(value, listType)
    }
}
