/*
 * Gson-mapped sub-device update properties built on TwinBase.
 */
package app.subdevice

import com.google.gson.annotations.SerializedName
import twin.TwinBase
import twin.TwinState

/**
 * Gson reads twinState from "_twinState" or "_dt" but writes "_twinState"; fields missing from the
 * JSON stay null.
 */
data class SubDeviceUpdatePropertiesV2(@SerializedName(value = "_twinState", alternate = ["_dt"]) override val twinState: TwinState? = null, @SerializedName("automaticUpdateDevices") val automaticUpdateDevices: Boolean? = null) :
    TwinBase()
