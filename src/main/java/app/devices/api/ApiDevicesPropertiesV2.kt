/*
 * Gson root of the devices twin: state, overall device limits, and driver properties keyed by
 * string.
 */
package app.devices.api

import twin.TwinBase
import twin.TwinState
import com.google.gson.annotations.SerializedName

/**
 * Gson reads the twin state from "_twinState" or "_dt", writing "_twinState".
 */
public data class ApiDevicesPropertiesV2(
    @SerializedName(value = "_twinState", alternate = ["_dt"]) override val twinState: TwinState? = null,
    @SerializedName("deviceLimits") internal val deviceLimits: ApiDeviceLimitsPropertiesV2? = null,
    @SerializedName("drivers") internal val drivers: Map<String, ApiDriverPropertiesV2>? = null,
) : TwinBase()
