/*
 * Groups three option descriptors under their JSON keys: fallback mode, percent limit and timeout.
 * Gson leaves any missing descriptor null.
 */
package app.state.store

import com.google.gson.annotations.SerializedName

/**
 * The property fallbackModes reads the singular JSON key "fallbackMode".
 */
data class ApiGmsGarvaVoOptionsPropertiesV2(
    @SerializedName("fallbackMode")
    val fallbackModes: ApiGmsGarvaVoOptionsFallbackModesV2? = null,
    @SerializedName("maxValueInPercent")
    val maxValueInPercent: ApiGmsGarvaVoOptionsMaxValueInPercentV2? = null,
    @SerializedName("timeoutInSeconds")
    val timeoutInSeconds: ApiGmsGarvaVoOptionsTimeoutInSecondsV2? = null,
)
