/*
 * Gson-read properties made of a twin state and an optional automatic-update flag; equality,
 * hashing and text form use both fields.
 */
package app.localupdate

import com.google.gson.annotations.SerializedName
import twin.TwinBase
import twin.TwinState

class ApiLocalUpdatePropertiesV2 : TwinBase(){

    /**
     * Gson fills this from "_twinState", or from "_dt" when only that key is present; it stays
     * null when neither key appears.
     */
    @SerializedName(value = "_twinState", alternate = ["_dt"])
    override val twinState: TwinState? = null

    @SerializedName("automaticUpdateLocal")
    val automaticUpdateLocal: Boolean? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiLocalUpdatePropertiesV2) return false
        if (twinState != other.twinState) return false
        if (automaticUpdateLocal != other.automaticUpdateLocal) return false

        return true
    }

    override fun hashCode(): Int {
        var result = twinState?.hashCode() ?: 0
        // Folds the flag into the twin-state hash with the 31-multiplier scheme, with a null field
        // counted as 0.
        result = 31 * result + (automaticUpdateLocal?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiLocalUpdatePropertiesV2(twinState=$twinState, automaticUpdateLocal=$automaticUpdateLocal)"
    }
}
