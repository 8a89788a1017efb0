/*
 * Gson model whose map is read from the JSON field META, or stays null when that field is missing.
 */
package localgrid

import com.google.gson.annotations.SerializedName

data class LocalRalsaZaServicesConfigurationMetaData(
    @SerializedName("META")
    val map: Map<String, String>? = null
)
