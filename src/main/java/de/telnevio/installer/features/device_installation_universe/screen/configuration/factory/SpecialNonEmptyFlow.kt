/*
 * On each collect, this Flow wrapper for the grid setting state map feeds the source into a
 * SpecialNonEmptyCollector, so collectors receive every non-Empty Resource in source order.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import app.apierror.Resource
import app.device2.GarvaVoRequestType.ComponentId
import grid.settings.model.EnrichedGridSettingConfigurationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialNonEmptyFlow(
    private val source: Flow<Resource<Map<ComponentId, EnrichedGridSettingConfigurationState>>>,
) : Flow<Resource<Map<ComponentId, EnrichedGridSettingConfigurationState>>> {
    override suspend fun collect(collector: FlowCollector<Resource<Map<ComponentId, EnrichedGridSettingConfigurationState>>>) {
        // Completion and exceptions from the source pass straight through to the caller of
        // collect.
        source.collect(
            SpecialNonEmptyCollector(collector)
        )
    }
}
