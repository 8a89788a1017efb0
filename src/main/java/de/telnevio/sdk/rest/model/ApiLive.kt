/*
 * Live response read by Gson, holding a plant, a status string and one measurement set.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

internal class ApiLive(
    @SerializedName("plant")
    val plant: ApiPlant?,
    @SerializedName("status")
    val status: String,
    @SerializedName("set")
    val set: ApiSet?
)
