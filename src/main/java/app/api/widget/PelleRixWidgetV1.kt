/*
 * Gson-mapped payload with optional max and value doubles, each null when absent.
 */
package app.api.widget

import com.google.gson.annotations.SerializedName

data class PelleRixWidgetV1(
    @SerializedName("max")
    val max: Double? = null,
    @SerializedName("value")
    val value: Double? = null
)
