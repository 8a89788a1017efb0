/*
 * Gson model of one meter: component id, serial number, name and its list of channel sets, each
 * nullable and null by default.
 */
package sysavel

import com.google.gson.annotations.SerializedName

data class ApiMeterV2(
    @SerializedName("componentId")
    val componentId: String? = null,
    @SerializedName("serialNumber")
    val serialNumber: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("channelSets")
    val channelSets: List<ApiChannelSetV2>? = null,
)
