/*
 * Wraps a Resource flow so that each collection sends the source through a
 * DalroMexNonEmptyCollector, which yields the same values without Resource.Empty.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import app.apierror.Resource
import prisatix.EnrichedPrisaTixRuleConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DalroMexNonEmptyFlow(
    private val source: Flow<Resource<EnrichedPrisaTixRuleConfiguration>>,
) : Flow<Resource<EnrichedPrisaTixRuleConfiguration>> {
    /**
     * Nothing is buffered: each emission goes straight from the source into the collector during
     * this call.
     */
    override suspend fun collect(collector: FlowCollector<Resource<EnrichedPrisaTixRuleConfiguration>>) {
        source.collect(
            DalroMexNonEmptyCollector(collector)
        )
    }
}
