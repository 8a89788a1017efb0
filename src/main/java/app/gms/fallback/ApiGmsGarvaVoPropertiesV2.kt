/*
 * Gson model of a twin's fallback properties: an optional maximum value in percent, a timeout in
 * seconds and a mode, plus the twin state that TwinBase declares. Each field starts as null, so
 * any key missing from the JSON stays null. Equality, hashing and toString cover all four fields.
 */
package app.gms.fallback

import com.google.gson.annotations.SerializedName
import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v2.model.ApiGmsGarvaVoModeV2
import twin.TwinBase
import twin.TwinState

class ApiGmsGarvaVoPropertiesV2 : TwinBase() {
    /**
     * Gson reads this value from either "_twinState" or "_dt" but writes it only under
     * "_twinState".
     */
    @SerializedName(value = "_twinState", alternate = ["_dt"])
    override val twinState: TwinState? = null

    @SerializedName("maxValueInPercent")
    val maxValueInPercent: Double? = null

    @SerializedName("timeoutInSeconds")
    val timeoutInSeconds: Int? = null

    @SerializedName("fallbackMode")
    val fallbackMode: ApiGmsGarvaVoModeV2? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiGmsGarvaVoPropertiesV2) return false

        if (twinState != other.twinState) return false
        if (maxValueInPercent != other.maxValueInPercent) return false
        if (timeoutInSeconds != other.timeoutInSeconds) return false
        if (fallbackMode != other.fallbackMode) return false

        return true
    }

    /**
     * Each null field adds 0, so two instances that equals treats as equal also hash alike.
     */
    override fun hashCode(): Int {
        var result = twinState?.hashCode() ?: 0
        result = 31 * result + (maxValueInPercent?.hashCode() ?: 0)
        result = 31 * result + (timeoutInSeconds?.hashCode() ?: 0)
        result = 31 * result + (fallbackMode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiGmsGarvaVoPropertiesV2(twinState=$twinState, maxValueInPercent=$maxValueInPercent, timeoutInSeconds=$timeoutInSeconds, fallbackMode=$fallbackMode)"
    }
}
