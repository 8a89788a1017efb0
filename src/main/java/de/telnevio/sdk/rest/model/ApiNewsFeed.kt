/*
 * News content read by Gson, tagged with its source, culture name and content type; all four
 * fields are nullable.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

class ApiNewsFeed(
    @SerializedName("source")
    val source: String?,
    @SerializedName("cultureName")
    val cultureName: String?,
    @SerializedName("contentType")
    val contentType: String?,
    @SerializedName("content")
    val content: String?
)
