/*
 * Gson wrapper that maps the JSON "properties" object of the reactive power settings into
 * ReactivePowerProperties, and is null when that object is absent.
 */
package api.gmscore.options

import com.google.gson.annotations.SerializedName

data class ReactivePowerSettings(
    @SerializedName("properties") val properties: ReactivePowerProperties? = null
) {
    override fun toString(): String = "ApiGmsCoreOptionsReactivePowerSettingsV1(properties=$properties)"
}
