/*
 * Top of the options chain: feedIn leads to properties, then mode, then the enum mode list, and
 * any level may be null.
 */
package app.reactivepower.meta

import com.google.gson.annotations.SerializedName

/**
 * GMS reactivePower endpoint options properties object.
 */
data class ReactivePowerPropertiesOptionsV2(
    @SerializedName("feedIn")
    val feedIn: FeedInOptionsV2? = null
) {
    override fun toString(): String {
        return "ApiGmsReactivePowerMetaOptionsPropertiesV2(feedIn=$feedIn)"
    }
}
