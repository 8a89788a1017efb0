/*
 * Pairs one plant with its log entries; the list and each of its elements may be null.
 */
package apilog

import com.google.gson.annotations.SerializedName
import plants.ApiPlant

data class ApiPlantLogEvents(

	@field:SerializedName("plant")
	val plant: ApiPlant? = null,

	@field:SerializedName("logs")
	val logs: List<ApiLogEvent?>? = null
)
