/*
 * Gson model of an error's details: the same name, description and errorId keys as ProductError,
 * plus a list of options, all optional.
 */
package de.telnevio.data.service.source.entities

import com.google.gson.annotations.SerializedName

class ProductErrorDetails(@SerializedName("options") val options: List<OptionsItem>? = null,
                          @SerializedName("name") val name: String? = null,
                          @SerializedName("description") val description: String? = null,
                          @SerializedName("errorId") val errorId: Int? = null)
