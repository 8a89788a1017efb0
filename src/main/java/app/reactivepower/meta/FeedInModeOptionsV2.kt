/*
 * Gson model for the innermost options level: the JSON key enum fills enumValues, which stays null
 * when the key is absent.
 */
package app.reactivepower.meta

import com.google.gson.annotations.SerializedName
import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.reactivepower.meta.v2.model.ApiGmsReactivePowerMetaModeV2

/**
 * GMS reactivePower endpoint options feed-in mode object.
 */
data class FeedInModeOptionsV2(
    @SerializedName("enum")
    val enumValues: List<ApiGmsReactivePowerMetaModeV2>? = null
) {
    /**
     * Labels output with the Api-prefixed name instead of the class name.
     */
    override fun toString(): String {
        return "ApiGmsReactivePowerMetaOptionsFeedInModeV2(enumValues=$enumValues)"
    }
}
