/*
 * Exposes the phase configuration state as a flow of selected phase ids per component by wiring
 * the StateFlow upstream to GridSettingPhaseSettingsViewModelUpdateParametersFlowCollector.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.alridor

import kotlinx.coroutines.flow.StateFlow
import app.device2.GarvaVoRequestType.ComponentId
import app.gridsettings.model.GridSettingPhaseId
import app.apierror.Resource
import app.callback.UiDeviceGridSettingPhaseConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects upstream anew on every collect and maps each resource to component phase ids.
 */
class GridSettingPhaseSettingsViewModelUpdateParametersFlowMap(
    @JvmField val upstream: StateFlow<Resource<Map<ComponentId, UiDeviceGridSettingPhaseConfig>>>
) : Flow<Map<ComponentId, GridSettingPhaseId>> {
    override suspend fun collect(collector: FlowCollector<Map<ComponentId, GridSettingPhaseId>>) {
        // Collecting a StateFlow never completes on its own, so this call returns only when the
        // collecting coroutine is cancelled.
        upstream.collect(GridSettingPhaseSettingsViewModelUpdateParametersFlowCollector(collector));
    }
}
