/*
 * Converts API rule properties into a PrisaTixRuleConfiguration: a map from search id to its
 * rules, plus the selected rule, with the tag "None" mapped to PrisaTixRule.None.
 */
package app.mapping.options

import app.prisatix.api.ApiPrisaTixRulePropertiesV1 as ApiPrisaTixRuleProperties
import app.dalromex.PrisaTixRule
import app.dalromex.PrisaTixRuleConfiguration

fun ApiPrisaTixRuleProperties.toSettings(): PrisaTixRuleConfiguration {
    // Groups without a searchId are dropped; for a repeated searchId, toMap keeps the last group's
    // rules.
    val rulesBySearchId = prisaTixRulesGroupedBySearchId.orEmpty()
        .mapNotNull { group ->
            val searchId = group.searchId ?: return@mapNotNull null
            val prisaTixRules = ((group.prisaTixRules.orEmpty()).mapNotNull { rule ->
                when (val tagName = rule.tagName) {
                    "None" -> PrisaTixRule.None
                    null -> null
                    else -> PrisaTixRule.Value(tagName)
                }
            })
            searchId to prisaTixRules
        }.toMap()
    val selectedRule = when (val tagName = selectedPrisaTixRule) {
        // A missing selection falls back to None instead of failing.
        null, "None" -> PrisaTixRule.None
        else -> PrisaTixRule.Value(tagName)
    }

    return PrisaTixRuleConfiguration(rulesBySearchId, selectedRule)
}
