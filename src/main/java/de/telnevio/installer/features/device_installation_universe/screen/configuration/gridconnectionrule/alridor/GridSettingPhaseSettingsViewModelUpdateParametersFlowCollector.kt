/*
 * Reduces each per-component phase configuration resource to a plain map from component id to its
 * selected phase id.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import app.apierror.Resource
import app.callback.UiDeviceGridSettingPhaseConfig
import app.device2.GarvaVoRequestType.ComponentId
import app.gridsettings.model.GridSettingPhaseId
import kotlinx.coroutines.flow.FlowCollector

class GridSettingPhaseSettingsViewModelUpdateParametersFlowCollector(
    @JvmField val collector: FlowCollector<Map<ComponentId, GridSettingPhaseId>>
) : FlowCollector<Resource<Map<ComponentId, UiDeviceGridSettingPhaseConfig>>> {
    override suspend fun emit(value: Resource<Map<ComponentId, UiDeviceGridSettingPhaseConfig>>) {
        // A resource whose value is null, such as a loading or error state, still emits, but as an
        // empty map.
        collector.emit((value.value ?: emptyMap()).mapValues { entry -> entry.value.selectedPhaseId });
    }
}
