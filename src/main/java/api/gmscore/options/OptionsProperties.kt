/*
 * Top of the options tree: Gson fills the general settings and the reactive power settings from
 * their JSON keys, and leaves each null if its key is absent.
 */
package api.gmscore.options

import com.google.gson.annotations.SerializedName

data class OptionsProperties(
    @SerializedName("generalSettings") val generalSettings: GeneralSettings? = null,
    @SerializedName("reactivePowerSettings") val reactivePowerSettings: ReactivePowerSettings? = null
) {
    override fun toString(): String =
        "ApiGmsCoreOptionsPropertiesV1(generalSettings=$generalSettings, reactivePowerSettings=$reactivePowerSettings)"
}
