/*
 * Gson model for a numeric range whose minimum and maximum are independent nullable doubles, with
 * no ordering enforced between them.
 */
package api.gmscore.options

import com.google.gson.annotations.SerializedName

data class PlantPowerRating(
    @SerializedName("minimum") val minimum: Double? = null,
    @SerializedName("maximum") val maximum: Double? = null
) {
    override fun toString(): String =
        "ApiGmsCoreOptionsPlantPowerRatingV1(minimum=$minimum, maximum=$maximum)"
}
