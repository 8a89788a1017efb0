/*
 * Gson model for grid setting options; each nested property is nullable, so a missing JSON key
 * leaves it null.
 */
package api.gridsettings

import com.google.gson.annotations.SerializedName

internal data class ApiGridSettingOptionPropertiesV1(
    @SerializedName("gridSetting")
    val gridSetting: ApiGridSettingStringOptionsV1? = null,
    @SerializedName("phaseAssignment")
    val phaseAssignment: ApiGridSettingStringOptionsV1? = null
)
