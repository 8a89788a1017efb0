package app.universe.core

/**
 * The percent set point's bounds, both optional (as the watts twin's `ApiGmsActivePowerWattsOptionsSetPointV1`).
 */
data class ApiGmsActivePowerPercentOptionsSetPointV2(
    @com.google.gson.annotations.SerializedName("maximum")
    val maximum: Double? = null,
    @com.google.gson.annotations.SerializedName("minimum")
    val minimum: Double? = null,
)
