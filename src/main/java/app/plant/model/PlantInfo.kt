package app.plant.model

import com.google.gson.annotations.SerializedName as b_2
import plants.ApiPlant

/**
 * Both plant and devices may be null, so callers must treat a missing device list separately from
 * an empty one.
 */
class PlantInfo(
    @b_2("plant")
    val plant: ApiPlant?,
    @b_2("devices")
    val devices: List<Device>?
)
