/*
 * Wraps the nullable channel set given for grid feed-in.
 */
package sysavel

import com.google.gson.annotations.SerializedName

data class ApiGridFeedInV2(
    @SerializedName("channelSet")
    val channelSet: ApiChannelSetV2?
)
