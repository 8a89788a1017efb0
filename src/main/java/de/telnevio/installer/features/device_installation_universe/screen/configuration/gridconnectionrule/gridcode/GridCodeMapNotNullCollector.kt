/*
 * Turns resources holding component-to-group maps into maps from the same component ids to each
 * group's grid setting code id.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import app.apierror.Resource
import app.device2.GarvaVoRequestType.ComponentId
import gridoption.GridSettingCodeGroup
import kotlinx.coroutines.flow.FlowCollector
import app.gridsettings.model.GridSettingCodeId

internal class GridCodeMapNotNullCollector(
    private val collector: FlowCollector<Map<ComponentId, GridSettingCodeId>>
) : FlowCollector<Resource<Map<ComponentId, GridSettingCodeGroup>>> {
    override suspend fun emit(value: Resource<Map<ComponentId, GridSettingCodeGroup>>) {
        // A resource with a null value is dropped rather than forwarded, so the downstream
        // collector only ever receives non-null maps.
        value.value?.mapValues { (_, group) ->
            group.gridSettingCode.gridSettingCodeId
        }?.let { collector.emit(it) }
    }
}
