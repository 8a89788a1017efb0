/*
 * Gson model pairing a plant with its stakeholder list; either stays null when absent from JSON.
 */
package app.plant.stakeholder

import plants.ApiPlant
import com.google.gson.annotations.SerializedName

class PlantStakeholdersDto {

    @SerializedName("plant")
    val plant: ApiPlant? = null

    @SerializedName("stakeholders")
    val stakeholders: List<StakeholderDto>? = null
}
