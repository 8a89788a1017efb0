/*
 * Monitoring data for a plant: the set key holds a list of ApiSet, while total holds a single
 * ApiSet.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

internal class ApiMonitoring(
    @SerializedName("plant")
    val plant: ApiPlant?,
    @SerializedName("set")
    val setList: List<ApiSet>?,
    @SerializedName("total")
    val totals: ApiSet?
)
