/*
 * Turns a flow of enriched configurations into resources that carry a fixed source resource's
 * status. It does this by collecting the upstream through ExecuteMapCollector.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridconnectionrule

import app.apierror.Resource
import jallelix.PrisaTixRuleConfigurationState
import prisatix.EnrichedPrisaTixRuleConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExecuteMapFlow(
    private val flow: Flow<EnrichedPrisaTixRuleConfiguration?>,
    private val resource: Resource<PrisaTixRuleConfigurationState>,
) : Flow<Resource<EnrichedPrisaTixRuleConfiguration?>> {
    /**
     * Every collector triggers a fresh collection of the wrapped flow.
     */
    override suspend fun collect(
        collector: FlowCollector<Resource<EnrichedPrisaTixRuleConfiguration?>>,
    ) {
        flow.collect(
            ExecuteMapCollector(
                collector,
                resource,
            ),
        )
    }
}
