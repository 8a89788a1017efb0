/*
 * Holds Gson-read power-factor properties: a twin state, taken from "_twinState" or the alternate
 * "_dt" key, and an optional feed-in value exposed through a getter.
 */
package app.powerfactor

import com.google.gson.annotations.SerializedName
import twin.TwinBase
import twin.TwinState

class PowerFactorProperties : TwinBase() {
    @SerializedName(alternate = ["_dt"], value = "_twinState")
    override val twinState: TwinState? = null

    @SerializedName("feedIn")
    private val feedIn: Double? = null

    fun feedIn(): Double? {
        return feedIn
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PowerFactorProperties) return false

        // Two instances are equal only when both twin state and feed-in match, and both fields
        // also feed the hash code.
        if (twinState != other.twinState) return false
        if (feedIn != other.feedIn) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so two all-null instances hash alike.
        var result = twinState?.hashCode() ?: 0
        result = 31 * result + (feedIn?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiTorriLorFactorAbsQModePropertiesV2(twinState=$twinState, feedIn=$feedIn)"
    }
}
