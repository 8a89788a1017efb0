/*
 * Gson model of a plant's orientation: the tracking flags come from the shortened keys "trackingH"
 * and "trackingV", while azimuth and collector slope are whole numbers.
 */
package api.plant

import com.google.gson.annotations.SerializedName

data class PlantOrientation(
    @SerializedName("trackingH") val trackingHorizontal : Boolean? = null,
    @SerializedName("trackingV") val trackingVertical : Boolean? = null,
    @SerializedName("azimuth") val azimuth : Int? = null,
    @SerializedName("collectorSlope") val collectorSlope : Int? = null
) {
    override fun toString(): String =
        "ApiPlantOrientation(trackingH=$trackingHorizontal, trackingV=$trackingVertical, azimuth=$azimuth, collectorSlope=$collectorSlope)"
}
