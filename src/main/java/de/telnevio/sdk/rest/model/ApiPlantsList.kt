/*
 * Response wrapping the plants array, which is null when the key is absent.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

internal class ApiPlantsList(
    @SerializedName("plants") val plantsList: List<ApiPlant>?
)
