package app.activepower

import com.google.gson.annotations.SerializedName

/**
 * Second bounds for the fallback timeout, read as doubles; either bound may be null.
 */
data class ApiGmsGarvaVoOptionsTimeoutInSecondsV3(
    /**
     * Maximum value in seconds for the active power timeout.
     */
    @SerializedName("maximum")
    val maximum: Double? = null,

    /**
     * Minimum value in seconds for the active power timeout.
     */
    @SerializedName("minimum")
    val minimum: Double? = null
)
