/*
 * One log entry as read from JSON; level and timestamp stay raw strings, and this model does no
 * parsing or ordering of them.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

internal class ApiPlantLog(
    @SerializedName("deviceId") val deviceId: String?,
    @SerializedName("level") val level: String?,
    @SerializedName("logId") val logId: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("timestamp") val timestamp: String?,
)
