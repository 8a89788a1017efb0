/*
 * Pairs a plant with its status; Gson leaves either one null when it is missing.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

internal class ApiLivePlantStatus(
    @SerializedName("plant")
    val plant: ApiPlant?,
    @SerializedName("status")
    val status: String?
)
