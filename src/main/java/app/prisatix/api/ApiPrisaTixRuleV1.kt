/*
 * Gson model for one rule, carrying only its nullable tag name.
 */
package app.prisatix.api

import com.google.gson.annotations.SerializedName

data class ApiPrisaTixRuleV1(
    @SerializedName("tagName")
    val tagName: String? = null
)
