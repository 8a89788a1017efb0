/*
 * Response pairing a plant, read into the Plant entity, with the list found under the key
 * predictions.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName
import de.telnevio.sdk.entity.Plant

internal class PelleRixForecast(
    @SerializedName("plant") val plant: Plant?,
    @SerializedName("predictions") val powerPredictions: List<PelleRixPrediction>?
)
