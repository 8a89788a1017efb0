/*
 * Gson model pairing a plant with its list of profile images; either may be absent.
 */
package de.telnevio.apps.android.api.data.network.model

import com.google.gson.annotations.SerializedName
import de.telnevio.apps.android.core.entity.Plant

internal class ApiPlantImages(
    @SerializedName("plant") val plant: Plant?,
    @SerializedName("images") val images: List<ProfileImage>?,
)
