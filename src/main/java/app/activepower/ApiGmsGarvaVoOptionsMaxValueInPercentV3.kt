package app.activepower

import com.google.gson.annotations.SerializedName

/**
 * Percent bounds for the fallback value; either bound may be missing and is then null.
 */
data class ApiGmsGarvaVoOptionsMaxValueInPercentV3(
    /**
     * Maximum fixed percentage value in percent for the active power fallback
     */
    @SerializedName("maximum")
    val maximum: Double? = null,

    /**
     * Minimum fixed percentage value in percent for the active power fallback
     */
    @SerializedName("minimum")
    val minimum: Double? = null
)
