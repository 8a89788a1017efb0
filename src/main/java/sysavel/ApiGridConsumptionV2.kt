/*
 * Wraps the nullable channel set given for grid consumption.
 */
package sysavel

import com.google.gson.annotations.SerializedName

data class ApiGridConsumptionV2(
    @SerializedName("channelSet")
    val channelSet: ApiChannelSetV2?
)
