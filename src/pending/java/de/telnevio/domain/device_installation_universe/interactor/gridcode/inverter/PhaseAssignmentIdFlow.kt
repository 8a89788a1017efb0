/*
 * Wraps a flow of grid code configuration results as a flow of phase assignment id results. Each
 * collect call collects the source once through a new PhaseAssignmentIdCollector.
 */
package de.telnevio.domain.device_installation_universe.interactor.gridcode.inverter

import gridcode.GridCodeConfiguration
import gridcode.PhaseAssignmentId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import de.telnevio.apps.android.core.AppResult

internal class PhaseAssignmentIdFlow(
    private val flow: Flow<AppResult<GridCodeConfiguration?>>
) : Flow<AppResult<PhaseAssignmentId?>> {

    override suspend fun collect(collector: FlowCollector<AppResult<PhaseAssignmentId?>>) {
        val phaseAssignmentIdCollector = PhaseAssignmentIdCollector(collector)
        flow.collect(phaseAssignmentIdCollector)
    }
}
