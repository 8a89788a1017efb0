/*
 * Gson model whose single field maps the JSON "properties" object into GeneralSettingsProperties,
 * and is null when that key is absent.
 */
package api.gmscore.options

import com.google.gson.annotations.SerializedName

data class GeneralSettings(
    @SerializedName("properties") val properties: GeneralSettingsProperties? = null
) {
    override fun toString(): String = "ApiGmsCoreOptionsGeneralSettingsV1(properties=$properties)"
}
