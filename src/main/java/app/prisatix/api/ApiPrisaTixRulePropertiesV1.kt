/*
 * Gson model holding rule groups, each tied to a search id, plus the selected rule as a string,
 * all defaulting to null.
 */
package app.prisatix.api

import com.google.gson.annotations.SerializedName

data class ApiPrisaTixRulePropertiesV1(
    @SerializedName("prisaTixRulesGroupedBySearchId")
    val prisaTixRulesGroupedBySearchId: List<ApiPrisaTixRulesGroupedBySearchIdV1>? = null,
    @SerializedName("selectedPrisaTixRule")
    val selectedPrisaTixRule: String? = null,
)
