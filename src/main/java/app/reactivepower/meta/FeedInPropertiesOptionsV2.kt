/*
 * Gson model for the feed-in properties level, carrying only the mode options whose enum list
 * names the modes.
 */
package app.reactivepower.meta

import com.google.gson.annotations.SerializedName

/**
 * GMS reactivePower endpoint options feed-in properties object.
 */
data class FeedInPropertiesOptionsV2(
    @SerializedName("mode")
    val mode: FeedInModeOptionsV2? = null
) {
    override fun toString(): String {
        return "ApiGmsReactivePowerMetaOptionsFeedInPropertiesV2(mode=$mode)"
    }
}
