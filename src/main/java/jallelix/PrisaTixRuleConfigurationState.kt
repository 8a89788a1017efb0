/*
 * Pairs the rules, grouped by search id, with the load state of the one rule currently selected.
 */
package jallelix

import app.dalromex.PrisaTixRule
import de.telnevio.apps.android.universe.cache.UniverseValueState

data class PrisaTixRuleConfigurationState(
    val prisaTixRulesGroupedBySearchId: Map<String, List<PrisaTixRule>>,
    val selectedPrisaTixRuleState: UniverseValueState<PrisaTixRule>,
)
