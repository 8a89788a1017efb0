/*
 * Gson model wrapping the reactive power modes found under the JSON key "enum".
 */
package api.gmscore.options

import com.google.gson.annotations.SerializedName
import de.telnevio.apps.android.digitaltwin.network.endpoint.gms.core.v1.model.ApiGmsCoreReactivePowerModeV1

data class FeedInMode(
    @SerializedName("enum") val enumValues: List<ApiGmsCoreReactivePowerModeV1>? = null
) {
    /**
     * Prints a fixed label instead of the class name.
     */
    override fun toString(): String =
        "ApiGmsCoreOptionsReactivePowerSettingsFeedInModeV1(enumValues=$enumValues)"
}
