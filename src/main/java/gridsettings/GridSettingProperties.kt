package gridsettings

import api.gridsettings.PropertiesSourceElementItem5GridAvailableTypes
import com.google.gson.annotations.SerializedName
import twin.TwinBase
import twin.TwinState

/**
 * A device's grid settings as its digital twin answers them (grid-settings/v1/properties): the grid
 * code (gridSetting), the grid type and phase, the types each code allows, and the codes the device
 * recommends and accepts, and the twin state that says whether the device has confirmed them.
 */
data class GridSettingProperties(
    @SerializedName(value = "_twinState", alternate = ["_dt"]) override val twinState: TwinState? = null,
    @SerializedName("gridSetting") val gridSetting: String? = null,
    @SerializedName("gridType") val gridType: String? = null,
    @SerializedName("phaseAssignment") val phaseAssignment: String? = null,
    @SerializedName("availableGridTypesForGridSettings")
    val availableGridTypesForGridSettings: List<PropertiesSourceElementItem5GridAvailableTypes?>? = null,
    @SerializedName("compatibleGridSettings") val compatibleGridSettings: List<String?>? = null,
    @SerializedName("recommendedGridSetting") val recommendedGridSetting: String? = null,
) : TwinBase()
