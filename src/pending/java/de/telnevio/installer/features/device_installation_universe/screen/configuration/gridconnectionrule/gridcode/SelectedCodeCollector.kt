/*
 * Takes pairs of component ID and grid setting code ID, stores each pair through the view model's
 * catalog repository and forwards every resource the store call emits downstream.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import app.gridsettings.model.GridSettingCodeId
import kotlinx.coroutines.flow.FlowCollector
import app.apierror.Resource
import kotlinx.coroutines.flow.emitAll
import app.device2.GarvaVoRequestType

class SelectedCodeCollector(
    val downstream: FlowCollector<Resource<Unit>>,
    val model: GridSettingCodeSettingsViewModel,
) : FlowCollector<Pair<GarvaVoRequestType.ComponentId, GridSettingCodeId>> {
    override suspend fun emit(value: Pair<GarvaVoRequestType.ComponentId, GridSettingCodeId>) {
        val (componentId, code) = value
        val action = model.gridCodeCatalog.repository.storeGridSettings(
            mapOf(componentId to GridSettingCodeId(code.value)),
        )
        // emitAll suspends until the store flow completes, so the pairs are stored one at a time.
        downstream.emitAll(action)
    }
}
