/*
 * Gson model of one step of an action: an optional image, description and message.
 */
package de.telnevio.data.service.source.entities

import com.google.gson.annotations.SerializedName

class Step(@SerializedName("image") val image: String? = null,
           @SerializedName("description") val description: String? = null,
           @SerializedName("message") val message: String? = null)
