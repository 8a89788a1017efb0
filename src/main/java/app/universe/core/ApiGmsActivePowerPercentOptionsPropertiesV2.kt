package app.universe.core

/**
 * The options of the active power percent twin (read by `app.repository.mapping.toGeoPoint`):
 * the set point's range.
 */
data class ApiGmsActivePowerPercentOptionsPropertiesV2(
    @com.google.gson.annotations.SerializedName("activePowerSetpoint")
    val activePowerSetpoint: ApiGmsActivePowerPercentOptionsSetPointV2? = null,
)
