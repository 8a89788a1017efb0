/*
 * Gson model holding one optional mode, read from the JSON key mode and compared by value.
 */
package reactivepower

import com.google.gson.annotations.SerializedName
import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.meta.v2.model.ApiGmsReactivePowerMetaModeV2

class ReactivePowerMetaFeedIn {
    @SerializedName("mode")
    val mode: ApiGmsReactivePowerMetaModeV2? = null

    /**
     * Two instances are equal exactly when their modes are equal, including when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReactivePowerMetaFeedIn) return false

        if (mode != other.mode) return false

        return true
    }

    override fun hashCode(): Int {
        // A missing mode hashes to 0.
        return mode?.hashCode() ?: 0
    }


    override fun toString(): String {
        return "ApiGmsReactivePowerMetaFeedInV2(mode=$mode)"
    }
}
