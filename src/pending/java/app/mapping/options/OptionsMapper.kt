package app.mapping.options

import app.prisatix.api.ApiPrisaTixRuleProperties
import app.dalromex.PrisaTixRule
import app.dalromex.PrisaTixRuleConfiguration
import util.ListUtils

fun ApiPrisaTixRuleProperties.toSettings(): PrisaTixRuleConfiguration {
    // Groups without a searchId are dropped; if two groups share a searchId, toMap keeps the later
    // one.
    val rulesBySearchId = prisaTixRulesGroupedBySearchId.orEmpty()
        .mapNotNull { group ->
            val searchId = group.searchId ?: return@mapNotNull null
            val prisaTixRules = ListUtils.copyToList((group.prisaTixRules.orEmpty()).mapNotNull { rule ->
                when (val tagName = rule.tagName) {
                    "None" -> PrisaTixRule.NoneRule
                    // Rules with a null tagName are skipped, while the literal "None" maps to
                    // NoneRule.
                    null -> null
                    else -> PrisaTixRule.TagNameRule(tagName)
                }
            })
            searchId to prisaTixRules
        }.toMap()
    val selectedRule = when (val tagName = selectedPrisaTixRule) {
        // A missing selection and "None" both mean NoneRule.
        null, "None" -> PrisaTixRule.NoneRule
        else -> PrisaTixRule.TagNameRule(tagName)
    }

    return PrisaTixRuleConfiguration(selectedRule, rulesBySearchId)
}
