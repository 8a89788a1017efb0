/*
 * Maps the long JSON key "reactivePowerModeGridOperatorFeedIn" to the shorter Kotlin property
 * feedIn, which holds the FeedInMode list.
 */
package api.gmscore.options

import com.google.gson.annotations.SerializedName

data class ReactivePowerProperties(
    @SerializedName("reactivePowerModeGridOperatorFeedIn") val feedIn: FeedInMode? = null
) {
    override fun toString(): String =
        "ApiGmsCoreOptionsReactivePowerSettingsPropertiesV1(feedIn=$feedIn)"
}
