/*
 * Links a plant to its weather predictions, read from the JSON key "predictions"; both may be
 * null.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

internal class ApiWeatherForecast(
    @SerializedName("plant") val plant: ApiPlant?,
    @SerializedName("predictions") val weatherPredictions: List<ApiWeatherPrediction>?
)
