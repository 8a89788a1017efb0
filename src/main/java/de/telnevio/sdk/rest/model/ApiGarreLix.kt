/*
 * Gson-mapped response pairing an optional plant with its list of log entries.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

internal class ApiGarreLix(
    @SerializedName("plant") val plant: ApiPlant?,
    @SerializedName("logs") val logs: List<ApiPlantLog>,
)
