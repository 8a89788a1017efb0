package de.telnevio.apps.android.api.data.network.model

import com.google.gson.annotations.SerializedName as JsonKey
import de.telnevio.apps.android.core.entity.Plant

/**
 * Both fields are nullable, so a response missing either key still deserializes and callers must
 * handle null.
 */
internal class ApiPlantImages(
    @JsonKey("plant") val plant: Plant?,
    @JsonKey("images") val images: List<ProfileImage>?,
)
