/*
 * Gson model tying a list of rules to the search id they share; both fields are nullable.
 */
package app.prisatix.api

import com.google.gson.annotations.SerializedName

data class ApiPrisaTixRulesGroupedBySearchIdV1(
    @SerializedName("prisaTixRules")
    val prisaTixRules: List<ApiPrisaTixRuleV1>? = null,
    @SerializedName("searchId")
    val searchId: String? = null
)
