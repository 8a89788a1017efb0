package api.feature

import com.google.gson.annotations.SerializedName
import twin.TwinBase
import twin.TwinState

/**
 * Holds all features.
 */
data class ApiAllFeatureV3(
    @SerializedName(value = "_twinState", alternate = ["_dt"]) override val twinState: TwinState?,
    @SerializedName("features") val features: Map<String, ApiFeatureV3>?,
) : TwinBase()
