/*
 * Filters Resource values for EnrichedPrisaTixRuleConfiguration and forwards every value except
 * Resource.Empty to the wrapped downstream collector, in arrival order.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import app.apierror.Resource
import prisatix.EnrichedPrisaTixRuleConfiguration
import kotlinx.coroutines.flow.FlowCollector

internal class DalroMexNonEmptyCollector(
    private val downstream: FlowCollector<Resource<EnrichedPrisaTixRuleConfiguration>>,
) : FlowCollector<Resource<EnrichedPrisaTixRuleConfiguration>> {
    override suspend fun emit(value: Resource<EnrichedPrisaTixRuleConfiguration>) {
        // The check looks only at the subtype, so an Empty that carries a value is dropped too.
        if (value is Resource.Empty) return
        downstream.emit(value)
    }
}
