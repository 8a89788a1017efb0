/*
 * Gson model of three optional integer lists, each read from its own JSON key and null when
 * absent.
 */
package app.commissioning.model

import com.google.gson.annotations.SerializedName

data class ApiSupportedDevicesByType(
    @SerializedName("battlecat")
    val battleCat: List<Int>? = null,
    @SerializedName("duncan")
    val duncan: List<Int>? = null,
    @SerializedName("lynx")
    val lynx: List<Int>? = null
)
