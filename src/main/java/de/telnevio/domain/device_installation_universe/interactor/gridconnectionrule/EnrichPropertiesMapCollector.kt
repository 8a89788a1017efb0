/*
 * Turns each upstream resource of rule lookup values into an enriched rule configuration for the
 * wrapped collector. A Loading resource emits null. Any other resource rebuilds the grouped rules
 * and the selected rule of the fixed configuration state, using the lookup values it carries.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridconnectionrule

import app.apierror.Resource
import de.telnevio.apps.android.universe.cache.UniverseValueState
import jallelix.PrisaTixRuleConfigurationState
import prisatix.EnrichedPrisaTixRuleConfiguration
import app.dalromex.PrisaTixRule
import kotlinx.coroutines.flow.FlowCollector
import app.ixrato.DalroMexMapper.mapToRuleValue

class EnrichPropertiesMapCollector<T>(
    private val collector: FlowCollector<EnrichedPrisaTixRuleConfiguration?>,
    private val state: PrisaTixRuleConfigurationState,
) : FlowCollector<T> {
    /**
     * Each value is cast to a resource of rule lists keyed by string, so the upstream must emit
     * exactly that type whatever T is.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            when (val resource = value as Resource<Map<String, List<PrisaTixRule>>>) {
                is Resource.Loading -> {
                    // Loading still forwards a value, so downstream gets one emission for every
                    // upstream emission.
                    null
                }
                else -> {
                    // Success, Empty and Error are handled alike; a missing map becomes empty, and
                    // every rule still goes through mapToRuleValue.
                    val values = resource.value ?: emptyMap()
                    with(state) {
                        EnrichedPrisaTixRuleConfiguration(
                            prisaTixRulesGroupedBySearchId.mapValues { (_, rules) ->
                                rules.map { mapToRuleValue(it, values) }
                            },
                            with(selectedPrisaTixRuleState) {
                                // The selected rule is mapped with the same values map as the
                                // grouped rules, so both stay consistent.
                                UniverseValueState(mapToRuleValue(this.value, values), state)
                            },
                        )
                    }
                }
            },
        )
    }
}
