/*
 * One forecast entry holding time and name strings plus nested min, mean and max temperatures.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

internal class ApiWeatherPrediction(
    @SerializedName("time") val time: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("temperatures") val temperatures: ApiTemperatures?
)
