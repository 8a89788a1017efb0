/*
 * Adapts a collector of phase assignment ids so it receives grid code configuration results. It
 * wraps the configuration's id in a PhaseAssignmentId and keeps the result's state.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridcode.inverter

import gridcode.GridCodeConfiguration
import gridcode.PhaseAssignmentId
import kotlinx.coroutines.flow.FlowCollector
import de.telnevio.apps.android.core.AppResult

internal class PhaseAssignmentIdCollector(
    private val collector: FlowCollector<AppResult<PhaseAssignmentId?>>
) : FlowCollector<AppResult<GridCodeConfiguration?>> {
    override suspend fun emit(value: AppResult<GridCodeConfiguration?>) {
        // A missing configuration or a null id gives a null payload, not a wrapped null.
        val phaseAssignmentId = value.value?.id?.let { PhaseAssignmentId(it) }
        val phaseAssignment = when (value) {
            is AppResult.Success -> AppResult.Success(phaseAssignmentId)
            is AppResult.Empty -> AppResult.Empty(phaseAssignmentId)
            is AppResult.Loading -> AppResult.Loading(phaseAssignmentId)
            is AppResult.Failure -> AppResult.Failure(value.error, phaseAssignmentId, value.extra)
        }
        collector.emit(
            phaseAssignment
        )
    }
}
