/*
 * Gson model naming one profile image by id and type, with display title and subtitle; all fields
 * nullable.
 */
package de.telnevio.apps.android.api.data.network.model

import com.google.gson.annotations.SerializedName

internal class ProfileImage(
    @SerializedName("imageId") val imageId: String?,
    @SerializedName("imageType") val imageType: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
)
