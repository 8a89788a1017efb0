/*
 * Gson model of a downloadable document with a name, a URL and a version, all optional.
 */
package de.telnevio.data.service.source.entities

import com.google.gson.annotations.SerializedName

/**
 * The JSON key is resourceName, not name.
 */
data class ServiceDocument(@SerializedName("resourceName")
                           val name: String? = null,
                           @SerializedName("url") val url: String? = null,
                           @SerializedName("version") val version: String? = null)
