/*
 * Pairs rule lists keyed by search id with the currently selected rule.
 */
package app.dalromex

data class PrisaTixRuleConfiguration(
    val prisaTixRulesGroupedBySearchId: Map<String, List<PrisaTixRule>>,
    val selectedPrisaTixRule: PrisaTixRule
)
