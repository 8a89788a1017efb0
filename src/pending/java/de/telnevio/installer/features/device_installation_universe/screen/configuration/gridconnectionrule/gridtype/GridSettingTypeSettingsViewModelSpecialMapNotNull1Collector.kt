/*
 * Turns each loaded list of component and configuration pairs into a component-to-type-id map for
 * the downstream collector.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import app.apierror.Resource
import app.callback2.GridSettingTypeConfiguration
import app.device2.GarvaVoRequestType.ComponentId
import app.gridsettings.model.GridSettingTypeId
import kotlinx.coroutines.flow.FlowCollector

// Emits the grid setting type id per component; nothing is emitted when the resource holds no data.
class GridSettingTypeSettingsViewModelSpecialMapNotNull1Collector(
    private val downstream: FlowCollector<Map<ComponentId, GridSettingTypeId>>,
) : FlowCollector<Resource<List<Pair<ComponentId, GridSettingTypeConfiguration>>>> {
    override suspend fun emit(value: Resource<List<Pair<ComponentId, GridSettingTypeConfiguration>>>) {
        // toMap keeps the last pair per ComponentId: [(A, x), (A, y)] gives {A:
        // GridSettingTypeId(y.type.id)}.
        val map = value.data?.toMap()?.mapValues { (_, configuration) ->
            GridSettingTypeId(configuration.type.id)
        }
        // Null data emits nothing, leaving downstream's previous map in place; an empty list still
        // emits an empty map.
        if (map != null) {
            downstream.emit(map)
        }
    }
}
