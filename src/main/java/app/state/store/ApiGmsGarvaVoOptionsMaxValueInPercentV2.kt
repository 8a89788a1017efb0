/*
 * Gson model for the percent limit option's bounds. Either bound stays null when it is missing
 * from the JSON.
 */
package app.state.store

import com.google.gson.annotations.SerializedName

data class ApiGmsGarvaVoOptionsMaxValueInPercentV2(
    @SerializedName("maximum")
    val maximum: Double? = null,
    @SerializedName("minimum")
    val minimum: Double? = null,
)
