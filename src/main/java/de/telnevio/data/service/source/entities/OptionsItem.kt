/*
 * Gson model of one option, carrying only an optional message.
 */
package de.telnevio.data.service.source.entities

import com.google.gson.annotations.SerializedName

class OptionsItem(@SerializedName("message") val message: String? = null)
