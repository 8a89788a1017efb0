/*
 * Holds one log entry as Gson reads it from JSON, each key mapped by @SerializedName onto a
 * nullable String field.
 */
package apilog

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to null, so a key absent from the JSON leaves that field null; counter and
 * timestamp stay unparsed text.
 */
data class ApiLogEvent(

	@field:SerializedName("logId")
	val logId: String? = null,

	@field:SerializedName("timestamp")
	val timestamp: String? = null,

	@field:SerializedName("messageTagId")
	val messageTagId: String? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("level")
	val level: String? = null,

	@field:SerializedName("occurrence")
	val occurrence: String? = null,

	@field:SerializedName("counter")
	val counter: String? = null,

	@field:SerializedName("deviceId")
	val deviceId: String? = null,

	@field:SerializedName("subPlantId")
	val subPlantId: String? = null,

	@field:SerializedName("plantId")
	val plantId: String? = null
)
