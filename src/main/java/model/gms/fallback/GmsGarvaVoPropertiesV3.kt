/*
 * Models the GMS active power fallback settings as a Gson-deserialized twin object, with three
 * nullable values read through getters plus the twin state, and value equality over all four
 * fields.
 */
package model.gms.fallback

import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.activepower.fallback.v3.model.ApiGmsGarvaVoModeV3
import com.google.gson.annotations.SerializedName
import twin.TwinBase
import twin.TwinState

/**
 * Properties for the GMS active power fallback configuration.
 */
class GmsGarvaVoPropertiesV3 : TwinBase() {

    /**
     * Either the "_twinState" or the "_dt" JSON key fills this same state.
     */
    @SerializedName(value = "_twinState", alternate = ["_dt"])
    override val twinState: TwinState? = null

    /**
     * Fields start as null and stay null when the JSON omits them, so every getter may return
     * null.
     */
    @SerializedName(value = "maxValueInPercent")
    private val maxValueInPercent: Double? = null

    @SerializedName(value = "timeoutInSeconds")
    private val timeoutInSeconds: Double? = null

    @SerializedName(value = "fallbackMode")
    private val fallbackMode: ApiGmsGarvaVoModeV3? = null

    fun getFallbackMode(): ApiGmsGarvaVoModeV3? = fallbackMode

    fun getMaxValueInPercent(): Double? = maxValueInPercent

    fun getTimeoutInSeconds(): Double? = timeoutInSeconds

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GmsGarvaVoPropertiesV3) return false

        if (twinState != other.twinState) return false
        if (maxValueInPercent != other.maxValueInPercent) return false
        if (timeoutInSeconds != other.timeoutInSeconds) return false
        if (fallbackMode != other.fallbackMode) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier hash over the same four fields that equals compares, with 0
        // for null, so equal objects hash alike.
        var result = twinState?.hashCode() ?: 0
        result = 31 * result + (maxValueInPercent?.hashCode() ?: 0)
        result = 31 * result + (timeoutInSeconds?.hashCode() ?: 0)
        result = 31 * result + (fallbackMode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ApiGmsGarvaVoPropertiesV3(" +
                "twinState=$twinState, " +
                "maxValueInPercent=$maxValueInPercent, " +
                "timeoutInSeconds=$timeoutInSeconds, " +
                "fallbackMode=$fallbackMode)"
}
