/*
 * Turns each selected pair of component id and grid setting type id into a single-entry map for
 * the view model's selection store, and pipes every resource the store emits into the downstream
 * collector.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.gridsettings.model.GridSettingTypeId
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType
import app.apierror.Resource

internal class TransformCollector(
    private val downstream: FlowCollector<Resource<Unit>>,
    private val viewModel: GridSettingTypeSettingsViewModel,
) : FlowCollector<Pair<ActivePowerFallbackRequestType.ComponentId, GridSettingTypeId>> {
    /**
     * emitAll suspends until the store flow completes, so a new trigger value is not handled until
     * the previous store has finished; the type id is rebuilt from its inner value.
     */
    override suspend fun emit(value: Pair<ActivePowerFallbackRequestType.ComponentId, GridSettingTypeId>) {
        // Stores the selected type for the component and forwards the store result.
        downstream.emitAll(
            viewModel
                .gridTypeSelectionStore
                .action
                .store(
                    mapOf(value.first to GridSettingTypeId(value.second.value)),
                ),
        )
    }
}
