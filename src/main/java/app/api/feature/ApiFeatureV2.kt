/*
 * Gson-mapped payload with an optional list of integer versions, null when absent.
 */
package app.api.feature

import com.google.gson.annotations.SerializedName

data class ApiFeatureV2(
    @SerializedName("versions")
    val versions: List<Int>? = null
)
