/*
 * Top-level properties object that Gson fills from JSON, carrying the twin state inherited from
 * TwinBase plus the active power, general and reactive power settings groups. Equality and hashing
 * defer to each group's own equals and hashCode. Two instances match only when the twin state and
 * every group match field by field.
 */
package app.gms.properties

import com.google.gson.annotations.SerializedName
import twin.TwinBase
import twin.TwinState

class Properties : TwinBase() {

    /**
     * The twin state is read from either "_twinState" or "_dt", while serialising writes
     * "_twinState".
     */
    @SerializedName(
        value = "_twinState",
        alternate = ["_dt"]
    )
    override val twinState: TwinState? = null

    @SerializedName("activePowerSettings")
    val activePowerSettings: ActivePowerSettings? = null

    @SerializedName("generalSettings")
    val generalSettings: GeneralSettings? = null

    @SerializedName("reactivePowerSettings")
    val reactivePowerSettings: ReactivePowerSettings? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Properties) return false
        if (twinState != other.twinState) return false
        if (activePowerSettings != other.activePowerSettings) return false
        if (generalSettings != other.generalSettings) return false
        if (reactivePowerSettings != other.reactivePowerSettings) return false
        return true
    }

    override fun hashCode(): Int {
        var result = twinState?.hashCode() ?: 0
        result = 31 * result + (activePowerSettings?.hashCode() ?: 0)
        result = 31 * result + (generalSettings?.hashCode() ?: 0)
        result = 31 * result + (reactivePowerSettings?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiGmsCorePropertiesV1(twinState=$twinState, activePowerSettings=$activePowerSettings, generalSettings=$generalSettings, reactivePowerSettings=$reactivePowerSettings)"
    }
}
