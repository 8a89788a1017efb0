/*
 * One prediction holding a raw time string, a mean value and a predictionType string, each
 * nullable.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

internal class PelleRixPrediction(
    @SerializedName("time") val time: String?,
    @SerializedName("mean") val mean: Float?,
    @SerializedName("predictionType") val predictionType: String?
)
