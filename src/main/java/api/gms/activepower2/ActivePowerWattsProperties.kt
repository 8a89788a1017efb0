package api.gms.activepower2

import com.google.gson.annotations.SerializedName
import twin.TwinBase
import twin.TwinState

/**
 * Represents the properties of an active power watts data point of a digital twin model.
 *
 * @property twinState twin state
 * @property activePowerSetpoint current active power set point in watts (may be null, if value is not set)
 */
data class ActivePowerWattsProperties(

    @SerializedName(value = "_twinState", alternate = ["_dt"])
    override val twinState: TwinState? = null,
    @SerializedName("activePowerSetpoint")
    val activePowerSetpoint: Long? = null
) : TwinBase() {

    /**
     * The label and the property names printed here differ from the class and field names, so log
     * output does not match this type by name.
     */
    override fun toString(): String =
        "ApiGmsActivePowerWattsPropertiesV1(" +
            "twinState=$twinState, " +
            "activePowerSetPoint=$activePowerSetpoint)"
}
