package prisatix

import de.telnevio.apps.android.universe.cache.UniverseValueState

/**
 * Stores the current value of the grid connection rule
 * and additional static metadata of grid connection rules
 *
 * @property prisaTixRulesGroupedBySearchId grid connection rules grouped by their search id
 * @property selectedPrisaTixRule current state of selected grid connection rule
 *
 */
data class EnrichedPrisaTixRuleConfiguration(
    val prisaTixRulesGroupedBySearchId: Map<String, List<PrisaTixRuleValue>>,
    val selectedPrisaTixRule: UniverseValueState<PrisaTixRuleValue>
)
