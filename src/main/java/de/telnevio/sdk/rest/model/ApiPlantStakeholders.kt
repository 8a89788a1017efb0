/*
 * Response pairing a plant with its stakeholders, read from the JSON key stakeholders into
 * plantStakeholdersList.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

internal class ApiPlantStakeholders(
    @SerializedName("plant") val plant: ApiPlant?,
    @SerializedName("stakeholders") val plantStakeholdersList: List<ApiStakeholders>?,
)
