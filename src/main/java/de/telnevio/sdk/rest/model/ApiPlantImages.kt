/*
 * Response pairing a plant, read straight into the Plant entity rather than an Api model, with its
 * profile images.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName
import de.telnevio.sdk.entity.Plant

internal class ApiPlantImages(
    @SerializedName("plant") val plant: Plant?,
    @SerializedName("images") val images: List<ProfileImage>?
)
