/*
 * Adapts a downstream collector of component-to-type-id maps to accept Resource values, unwrapping
 * each one.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import app.apierror.Resource
import app.device2.GarvaVoRequestType.ComponentId
import app.gridsettings.model.GridSettingTypeId
import kotlinx.coroutines.flow.FlowCollector

// Emits the resource's data downstream, or an empty map when it holds none.
class GridSettingTypeSettingsViewModelSpecialMap1Collector(
    private val downstream: FlowCollector<Map<ComponentId, GridSettingTypeId>>,
) : FlowCollector<Resource<Map<ComponentId, GridSettingTypeId>>> {
    override suspend fun emit(value: Resource<Map<ComponentId, GridSettingTypeId>>) {
        // A null value becomes an empty map, so every resource yields one emission, unlike the
        // NotNull collector, which skips such resources.
        return downstream.emit(value.value ?: emptyMap())
    }
}
