/*
 * Gson model of a product error in which every field is nullable, so absent JSON keys read as
 * null.
 */
package de.telnevio.data.service.source.entities

import com.google.gson.annotations.SerializedName

class ProductError(@SerializedName("name") val name: String?,
                   @SerializedName("description") val description: String?,
                   @SerializedName("errorId") val errorId: Int?)
