/*
 * Response body holding a plant and its devices; either one is null when absent.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

internal class ApiPlantDevices(
    @SerializedName("plant") val plant: ApiPlant?,
    @SerializedName("devices") val devices: List<ApiPlantDevice>?,
)
