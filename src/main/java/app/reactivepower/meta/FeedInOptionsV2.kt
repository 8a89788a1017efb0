/*
 * Gson model for the feed-in options level; its properties object leads to the mode options and
 * stays null when absent.
 */
package app.reactivepower.meta

import com.google.gson.annotations.SerializedName

/**
 * GMS reactivePower endpoint options feed-in object.
 */
data class FeedInOptionsV2(
    @SerializedName("properties")
    val properties: FeedInPropertiesOptionsV2? = null
) {
    override fun toString(): String {
        return "ApiGmsReactivePowerMetaOptionsFeedInV2(properties=$properties)"
    }
}
