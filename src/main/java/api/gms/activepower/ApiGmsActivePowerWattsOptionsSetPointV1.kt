/*
 * Gson-mapped minimum and maximum of an active power setpoint, both nullable Long values
 * defaulting to null.
 */
package api.gms.activepower

data class ApiGmsActivePowerWattsOptionsSetPointV1(
    @com.google.gson.annotations.SerializedName("maximum")
    val maximum: Long? = null,
    @com.google.gson.annotations.SerializedName("minimum")
    val minimum: Long? = null,
)
