/*
 * Gson model pairing a plant with its devices; either may be null.
 */
package app.plant.model

import com.google.gson.annotations.SerializedName
import plants.ApiPlant

class PlantInfo(
    @SerializedName("plant")
    val plant: ApiPlant?,
    @SerializedName("devices")
    val devices: List<Device>?
)
