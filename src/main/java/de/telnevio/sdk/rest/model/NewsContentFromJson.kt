/*
 * Maps a news item from JSON whose keys are capitalised, such as Title and PublishDate; every
 * field is nullable, and the publish date stays an unparsed string.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

internal class NewsContentFromJson(
    @SerializedName("Title") val title: String?,
    @SerializedName("ShortText") val shortText: String?,
    @SerializedName("IsShortTextIncludedInLongText") val isShortTextIncludedInLongText: Boolean?,
    @SerializedName("LongText") val longText: String?,
    @SerializedName("PictureUrl") val pictureUrl: String?,
    @SerializedName("Url") val url: String?,
    @SerializedName("PublishDate") val publishDate: String?
)
