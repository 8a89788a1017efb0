package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

/**
 * Represents the profile image
 */
internal class ProfileImage(
    @SerializedName("imageId") val imageId: String?,
    @SerializedName("imageType") val imageType: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?
)
