/*
 * Gson-mapped wrapper holding the optional active power setpoint, read from the
 * "activePowerSetpoint" key.
 */
package api.gms.activepower

data class ApiGmsActivePowerWattsOptionsPropertiesV1(
    @com.google.gson.annotations.SerializedName("activePowerSetpoint")
    val activePowerSetPoint: ApiGmsActivePowerWattsOptionsSetPointV1? = null,
)
