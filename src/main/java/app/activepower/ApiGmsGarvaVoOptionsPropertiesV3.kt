/*
 * Gson model grouping the option limits for active power fallback: the allowed modes, the
 * percentage bounds and the timeout bounds in seconds.
 */
package app.activepower

import com.google.gson.annotations.SerializedName

/**
 * Each part is nullable and stays null when its key is missing.
 */
data class ApiGmsGarvaVoOptionsPropertiesV3(
    @SerializedName("fallbackMode")
    val fallbackModes: ApiGmsGarvaVoOptionsFallbackModesV3? = null,
    @SerializedName("maxValueInPercent")
    val maxValueInPercent: ApiGmsGarvaVoOptionsMaxValueInPercentV3? = null,
    @SerializedName("timeoutInSeconds")
    val timeoutInSeconds: ApiGmsGarvaVoOptionsTimeoutInSecondsV3? = null
)
