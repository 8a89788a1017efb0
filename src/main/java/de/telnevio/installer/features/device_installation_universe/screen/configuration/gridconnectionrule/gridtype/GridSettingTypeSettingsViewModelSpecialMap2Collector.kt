/*
 * Adapts a downstream collector of component-to-code-id maps to accept Resource values, unwrapping
 * each one.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import app.apierror.Resource
import app.device2.GarvaVoRequestType.ComponentId
import app.gridsettings.model.GridSettingCodeId
import kotlinx.coroutines.flow.FlowCollector

// Emits the resource's data downstream, or an empty map when it holds none.
class GridSettingTypeSettingsViewModelSpecialMap2Collector(
    private val downstream: FlowCollector<Map<ComponentId, GridSettingCodeId>>,
) : FlowCollector<Resource<Map<ComponentId, GridSettingCodeId>>> {
    override suspend fun emit(value: Resource<Map<ComponentId, GridSettingCodeId>>) {
        // A null value emits an empty map, so downstream sees an empty map rather than the
        // previous one; each resource yields exactly one emission.
        return downstream.emit(value.value ?: emptyMap())
    }
}
