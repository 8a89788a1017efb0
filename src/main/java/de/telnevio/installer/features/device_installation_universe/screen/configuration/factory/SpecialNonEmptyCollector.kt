/*
 * Drops Resource.Empty from a stream of grid setting states keyed by ComponentId and passes
 * Loading, Error and Success values on unchanged.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import app.apierror.Resource
import app.device2.GarvaVoRequestType.ComponentId
import grid.settings.model.EnrichedGridSettingConfigurationState
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialNonEmptyCollector(
    private val downstream: FlowCollector<Resource<Map<ComponentId, EnrichedGridSettingConfigurationState>>>,
) : FlowCollector<Resource<Map<ComponentId, EnrichedGridSettingConfigurationState>>> {
    override suspend fun emit(value: Resource<Map<ComponentId, EnrichedGridSettingConfigurationState>>) {
        // Only the subtype is checked, so an Empty that holds a cached map is discarded as well.
        if (value is Resource.Empty) return
        downstream.emit(value)
    }
}
