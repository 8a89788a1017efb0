/*
 * Wraps a collector so that each `AppResult<GridCodeGroups>` it receives is re-emitted as an
 * `AppResult<PhaseAssignmentId?>` in the same state. Failures keep their error and details. Only
 * the payload changes, reduced to the id found under group C's inverter C.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridcode.inverter

import gridcode.GridCodeGroups
import gridcode.PhaseAssignmentId
import de.telnevio.apps.android.core.AppResult
import kotlinx.coroutines.flow.FlowCollector as d_2

class ObserveInverterPhaseAssignmentIdUseCaseExecuteInlinedMap12<T>(
    val collector: d_2<AppResult<PhaseAssignmentId?>>
) : d_2<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        // A value that is not an AppResult throws ClassCastException here, and the payload type is
        // not checked because of erasure.
        val appResult = value as AppResult<GridCodeGroups>
        val result = when (appResult) {
            is AppResult.Success -> AppResult.Success(appResult.value.toPhaseAssignmentId())
            is AppResult.Empty -> AppResult.Empty(appResult.value.toPhaseAssignmentId())
            is AppResult.Loading -> AppResult.Loading(appResult.value.toPhaseAssignmentId())
            is AppResult.Failure -> AppResult.Failure(
                appResult.error,
                appResult.data.toPhaseAssignmentId(),
                appResult.details
            )
        }

        collector.emit(result)
    }

    // Copies the phase assignment id out of the grid code groups, if one is set.
    private fun GridCodeGroups?.toPhaseAssignmentId(): PhaseAssignmentId? {
        // Any null link in the chain gives a null id rather than an error.
        return this?.groupC?.inverterC?.phaseAssignmentId?.let(::PhaseAssignmentId)
    }
}
