/*
 * Adapts an upstream of rule-value resources into a flow of enriched configurations. It collects
 * the upstream through EnrichPropertiesMapCollector with the state given at construction.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridconnectionrule

import app.apierror.Resource
import jallelix.PrisaTixRuleConfigurationState
import prisatix.EnrichedPrisaTixRuleConfiguration
import app.dalromex.PrisaTixRule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EnrichPropertiesMapFlow(
    private val upstream: Flow<Resource<Map<String, List<PrisaTixRule>>>>,
    private val state: PrisaTixRuleConfigurationState,
) : Flow<EnrichedPrisaTixRuleConfiguration?> {
    /**
     * Each call collects the upstream anew, and nothing is cached between collectors.
     */
    override suspend fun collect(collector: FlowCollector<EnrichedPrisaTixRuleConfiguration?>) {
        upstream.collect(
            EnrichPropertiesMapCollector(
                collector,
                state,
            ),
        )
    }
}
