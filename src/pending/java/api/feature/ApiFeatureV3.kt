package api.feature

import D6.SerializedName

/**
 * Holds feature versions.
 */
internal data class ApiFeatureV3(
    @SerializedName("versions") val versions: List<Int>?,
)
