/*
 * Wraps a single nullable reactive power mode that Gson reads from the key
 * reactivePowerModeGridOperatorFeedIn.
 */
package app.gms.properties

import com.google.gson.annotations.SerializedName
import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.core.v1.model.ApiGmsCoreReactivePowerModeV1

class ReactivePowerSettings {
    @SerializedName("reactivePowerModeGridOperatorFeedIn")
    val reactivePowerModeGridOperatorFeedIn: ApiGmsCoreReactivePowerModeV1? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReactivePowerSettings) return false
        if (reactivePowerModeGridOperatorFeedIn != other.reactivePowerModeGridOperatorFeedIn) return false
        return true
    }

    override fun hashCode(): Int {
        // With one field, the hash is that field's hash, or 0 when it is null.
        return reactivePowerModeGridOperatorFeedIn?.hashCode() ?: 0
    }

    /**
     * The text output labels the field feedIn rather than by its full name.
     */
    override fun toString(): String {
        return "ApiGmsCoreReactivePowerSettingsV1(feedIn=$reactivePowerModeGridOperatorFeedIn)"
    }
}
