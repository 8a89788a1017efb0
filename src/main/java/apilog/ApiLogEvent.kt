package apilog

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is a nullable string defaulting to null, so an instance can hold any subset, and
 * numeric-looking values such as counter stay strings.
 */
data class ApiLogEvent(

	@field:b_2("logId")
	val logId: String? = null,

	@field:b_2("timestamp")
	val timestamp: String? = null,

	@field:b_2("messageTagId")
	val messageTagId: String? = null,

	@field:b_2("message")
	val message: String? = null,

	@field:b_2("level")
	val level: String? = null,

	@field:b_2("occurrence")
	val occurrence: String? = null,

	@field:b_2("counter")
	val counter: String? = null,

	@field:b_2("deviceId")
	val deviceId: String? = null,

	@field:b_2("subPlantId")
	val subPlantId: String? = null,

	@field:b_2("plantId")
	val plantId: String? = null
)
