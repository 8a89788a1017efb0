/*
 * Pairs a plant with a flag that tells whether it has live data.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

internal class ApiLivePlantConfig(
    @SerializedName("plant")
    val plant: ApiPlant?,
    @SerializedName("plantWithLiveData")
    val plantWithLiveData: Boolean?
)
