/*
 * Orientation data read by Gson: two tracking flags and two whole-number values, azimuth and
 * collectorSlope, each stored under a property named with an orient prefix.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

class ApiOrientation(
    @SerializedName("trackingH")
    val orientTrackingH: Boolean?,
    @SerializedName("trackingV")
    val orientTrackingV: Boolean?,
    @SerializedName("azimuth")
    val orientAzimuth: Int?,
    @SerializedName("collectorSlope")
    val orientCollectorSlope: Int?
)
