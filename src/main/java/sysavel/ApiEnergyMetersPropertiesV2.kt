/*
 * Gson model for energy-meter properties: a twin state read from "_twinState" or "_dt", the
 * available meters, and the channel-set wrappers for grid consumption and grid feed-in, each
 * defaulting to null when absent.
 */
package sysavel

import com.google.gson.annotations.SerializedName
import twin.TwinBase
import twin.TwinState

data class ApiEnergyMetersPropertiesV2(
    @SerializedName("_twinState", alternate = ["_dt"])
    override val twinState: TwinState? = null,
    @SerializedName("availableMeters")
    val availableMeters: List<ApiMeterV2>? = null,
    @SerializedName("gridConsumption")
    val gridConsumption: ApiGridConsumptionV2? = null,
    @SerializedName("gridFeedIn")
    val gridFeedIn: ApiGridFeedInV2? = null
) : TwinBase()
