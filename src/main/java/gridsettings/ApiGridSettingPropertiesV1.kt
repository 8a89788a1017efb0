package gridsettings

import com.google.gson.annotations.SerializedName
import twin.TwinBase
import twin.TwinState

/**
 * Data structure for a getter property
 */
data class ApiGridSettingPropertiesV1(
    @SerializedName(value = "_twinState", alternate = ["_dt"])
    override val twinState: TwinState?,
    @SerializedName("availableGridTypesForGridSettings")
    val availableGridTypesForGridSettings: List<ApiAvailableGridTypesForGridSettingV1>?,
    @SerializedName("compatibleGridSettings")
    val compatibleGridSettings: List<String>?,
    @SerializedName("gridSetting")
    val gridSetting: String?,
    @SerializedName("gridType")
    val gridType: String?,
    @SerializedName("phaseAssignment")
    val phaseAssignment: String?,
    @SerializedName("recommendedGridSetting")
    val recommendedGridSetting: String?,
) : TwinBase()
