/*
 * Gson model that reads the JSON "enum" array as the list of allowed strings.
 */
package power.select

import com.google.gson.annotations.SerializedName

data class PelleRixSelectStringOptionsV2(
    @SerializedName("enum") val values: List<String>? = null,
)
