/*
 * Holds active power settings that Gson reads from JSON, each field keyed by its SerializedName
 * and left null when that key is absent. All five fields are vals initialised to null, so an
 * instance built in Kotlin stays all-null and real values arrive only through Gson's reflective
 * field writes. equals, hashCode and toString are written by hand over the same five fields, so a
 * new field must be added to all three.
 */
package app.gms.properties

import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.core.v1.model.properties.ApiGmsCoreLoopTypeV1
import com.google.gson.annotations.SerializedName

class ActivePowerSettings {
    @SerializedName("isConstantPercentModeEnabled")
    val constantPercentModeEnabled: Boolean? = null

    @SerializedName("isConstantWattModeEnabled")
    val constantWattModeEnabled: Boolean? = null

    @SerializedName("isPhaseWiseZeroExportEnabled")
    val phaseWiseZeroExportEnabled: Boolean? = null

    @SerializedName("isSmaCloudEnabled")
    val smaCloudEnabled: Boolean? = null

    @SerializedName("loopType")
    val loopType: ApiGmsCoreLoopTypeV1? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is app.gms.properties.ActivePowerSettings) return false
        if (constantPercentModeEnabled != other.constantPercentModeEnabled) return false
        if (constantWattModeEnabled != other.constantWattModeEnabled) return false
        if (phaseWiseZeroExportEnabled != other.phaseWiseZeroExportEnabled) return false
        if (smaCloudEnabled != other.smaCloudEnabled) return false
        if (loopType != other.loopType) return false
        return true
    }

    /**
     * Folds the five fields in declaration order with multiplier 31, and a null field adds 0. For
     * example, with only smaCloudEnabled true (Boolean hash 1231), the result is 1231 * 31 =
     * 38161.
     */
    override fun hashCode(): Int {
        var result = constantPercentModeEnabled?.hashCode() ?: 0
        result = 31 * result + (constantWattModeEnabled?.hashCode() ?: 0)
        result = 31 * result + (phaseWiseZeroExportEnabled?.hashCode() ?: 0)
        result = 31 * result + (smaCloudEnabled?.hashCode() ?: 0)
        result = 31 * result + (loopType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiGmsCoreActivePowerSettingsV1(isConstantPercentModeEnabled=$constantPercentModeEnabled, isConstantWattModeEnabled=$constantWattModeEnabled, isPhaseWiseZeroExportEnabled=$phaseWiseZeroExportEnabled, isSmaCloudEnabled=$smaCloudEnabled, loopType=$loopType)"
    }
}
