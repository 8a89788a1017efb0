/*
 * Routes each pair of component id and grid type id from a shared trigger into a
 * TransformCollector, which stores it and forwards the results downstream.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import app.gridsettings.model.GridSettingTypeId
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType
import app.apierror.Resource

// Collects the trigger for as long as the downstream is active.
private suspend fun SharedFlow<Pair<ActivePowerFallbackRequestType.ComponentId, GridSettingTypeId>>.transformTrigger(
    downstream: FlowCollector<Resource<Unit>>,
    viewModel: GridSettingTypeSettingsViewModel,
) {
    // Collecting a SharedFlow never completes normally, so this call suspends until the calling
    // coroutine is cancelled.
    return collect(TransformCollector(downstream, viewModel))
}
