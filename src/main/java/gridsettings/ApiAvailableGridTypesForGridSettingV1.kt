package gridsettings

import com.google.gson.annotations.SerializedName

/**
 * Available grid types for a particular grid setting
 */
data class ApiAvailableGridTypesForGridSettingV1(
    @SerializedName("gridSetting")
    val gridSetting: String?,
    @SerializedName("gridTypes")
    val gridTypes: List<String>?,
)
