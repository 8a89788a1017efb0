package apilog

import com.google.gson.annotations.SerializedName as b_2
import plants.ApiPlant

/**
 * Both the list and each of its elements may be null.
 */
data class ApiPlantLogEvents(

	@field:b_2("plant")
	val plant: ApiPlant? = null,

	@field:b_2("logs")
	val logs: List<ApiLogEvent?>? = null
)
