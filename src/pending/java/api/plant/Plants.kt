/*
 * Gson model holding the ApiPlantInfo entries read from the JSON key "plants", or null when that
 * key is absent.
 */
package api.plant

import com.google.gson.annotations.SerializedName
import plants.ApiPlantInfo

data class Plants(
    @SerializedName("plants") val plants: List<ApiPlantInfo>? = null
) {
    override fun toString(): String = "ApiPlants(plants=$plants)"
}
