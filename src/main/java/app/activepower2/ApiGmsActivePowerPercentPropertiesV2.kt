/*
 * Gson-mapped twin properties with an optional state and setpoint; each field stays null when its
 * JSON key is missing, and the state is read from either "_twinState" or "_dt".
 */
package app.activepower2

import twin.TwinBase
import twin.TwinState
import com.google.gson.annotations.SerializedName

data class ApiGmsActivePowerPercentPropertiesV2(
    @SerializedName(value = "_twinState", alternate = ["_dt"]) override val twinState: TwinState? = null,
    @SerializedName("activePowerSetpoint") val activePowerSetPoint: Double? = null,
) : TwinBase() {
}
