/*
 * Gson model carrying the plant power rating bounds read from the JSON key "plantPowerRatingWatt",
 * or null when that key is missing.
 */
package api.gmscore.options

import com.google.gson.annotations.SerializedName

data class GeneralSettingsProperties(
    @SerializedName("plantPowerRatingWatt") val plantPowerRatingWatt: PlantPowerRating? = null
) {
    override fun toString(): String =
        "ApiGmsCoreOptionsGeneralSettingsPropertiesV1(plantPowerRatingWatt=$plantPowerRatingWatt)"
}
