/*
 * Gson-mapped document with type, scope, content, culture name and version, all kept as nullable
 * strings without defaults.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

class ApiDocument(
    @SerializedName("type")
    val type: String?,
    @SerializedName("scope")
    val scope: String?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("cultureName")
    val cultureName: String?,
    @SerializedName("version")
    val version: String?
)
