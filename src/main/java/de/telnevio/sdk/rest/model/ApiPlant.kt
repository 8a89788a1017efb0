package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

/**
 * A plant as it's returned by the backend service.
 */
internal class ApiPlant(
    @SerializedName("status") val status: String?,
    @SerializedName("plantId") val plantId: String?,
    @SerializedName("name") val plantName: String?,
    @SerializedName("description") val plantDescription: String?,
)
