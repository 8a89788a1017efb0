/*
 * Gson model for the timeout option's whole-second bounds. Absent keys stay null.
 */
package app.state.store

import com.google.gson.annotations.SerializedName

data class ApiGmsGarvaVoOptionsTimeoutInSecondsV2(
    @SerializedName("maximum")
    val maximum: Int? = null,
    @SerializedName("minimum")
    val minimum: Int? = null,
)
