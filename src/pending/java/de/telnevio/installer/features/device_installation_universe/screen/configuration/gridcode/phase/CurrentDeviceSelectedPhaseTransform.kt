package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridcode.phase

import de.telnevio.apps.android.core.AppResult
import kotlinx.coroutines.flow.FlowCollector

// Passes each result on and keeps going only while no error is reported.
private suspend fun collector(
    it: AppResult<GridSelectedPhaseAssignment>,
    collectorValue: FlowCollector<AppResult<GridSelectedPhaseAssignment>>,
): Boolean {
    // The result is emitted before the check, so the first error still reaches downstream.
    collectorValue.emit(it)
    // Returning false on an error stops collection after that result.
    return it.error == null
}
