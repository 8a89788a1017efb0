package api.feature

import com.google.gson.annotations.SerializedName

/**
 * Holds feature versions.
 */
data class ApiFeatureV3(
    @SerializedName("versions") val versions: List<Int>?,
)
