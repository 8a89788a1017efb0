/*
 * Gson model pairing a twin state with an optional feed-in section, compared by both fields.
 */
package reactivepower

import com.google.gson.annotations.SerializedName
import twin.TwinBase
import twin.TwinState

public class ReactivePowerMetaProperties : TwinBase() {
    /**
     * Gson reads the twin state from _twinState, or from _dt when that key is used instead.
     */
    @SerializedName(value = "_twinState", alternate = ["_dt"])
    override val twinState: TwinState? = null

    @SerializedName("feedIn")
    public val feedIn: ReactivePowerMetaFeedIn? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReactivePowerMetaProperties) return false

        if (twinState != other.twinState) return false
        if (feedIn != other.feedIn) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two hashes as 31 times the first plus the second, with a null field
        // counting as 0; when both are null the result is 0.
        var result = twinState?.hashCode() ?: 0
        result = 31 * result + (feedIn?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "ApiGmsReactivePowerMetaPropertiesV2(twinState=$twinState, feedIn=$feedIn)"
    }
}
