package api.gridsettings

import com.google.gson.annotations.SerializedName

/** The grid types a grid code (gridSetting) allows, an entry of the properties' availableGridTypesForGridSettings. */
data class PropertiesSourceElementItem5GridAvailableTypes(
    @SerializedName("gridSetting") val gridSetting: String? = null,
    @SerializedName("gridTypes") val gridTypes: List<String?>? = null,
)
