package de.telnevio.apps.android.api.data.network.model

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every field is nullable, so an image entry may omit any key.
 */
internal class ProfileImage(
    @JsonKey("imageId") val imageId: String?,
    @JsonKey("imageType") val imageType: String?,
    @JsonKey("title") val title: String?,
    @JsonKey("subtitle") val subtitle: String?,
)
