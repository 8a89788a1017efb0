/*
 * Turns a flow of enriched grid configurations into a flow of GridTypeDto values. Each collection
 * collects the source once, passing every item to a new EnrichConfigurationStateCollector built
 * from the downstream collector and universeValues.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridcode.inverter

import pf.EnrichedGridConfiguration
import pf.GridTypeDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ya.UniverseValues

internal class EnrichConfigurationStateFlow(
    private val source: Flow<EnrichedGridConfiguration?>,
    private val universeValues: UniverseValues
) : Flow<GridTypeDto?> {
    override suspend fun collect(collector: FlowCollector<GridTypeDto?>) {
        source.collect(EnrichConfigurationStateCollector(collector, universeValues))
    }
}
