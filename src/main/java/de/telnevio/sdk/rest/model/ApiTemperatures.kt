/*
 * Gson-mapped min, mean and max temperatures; any value may be null.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

internal class ApiTemperatures(
    @SerializedName("min") val min: Float?,
    @SerializedName("mean") val mean: Float?,
    @SerializedName("max") val max: Float?
)
