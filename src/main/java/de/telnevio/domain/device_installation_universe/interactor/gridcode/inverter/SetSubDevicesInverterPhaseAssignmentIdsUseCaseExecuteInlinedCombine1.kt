@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package de.telnevio.domain.device_installation_universe.interactor.gridcode.inverter

import de.telnevio.apps.android.core.AppResult
import kotlinx.coroutines.flow.Flow as c_2
import kotlinx.coroutines.flow.FlowCollector as d_2
import kotlinx.coroutines.flow.internal.combineInternal

class SetSubDevicesInverterPhaseAssignmentIdsUseCaseExecuteInlinedCombine1(
    val flows: Array<c_2<AppResult<Unit>>>
) : c_2<AppResult<Unit>> {

    /**
     * Combines all flows into one AppResult, using a null-filled array per flow and the Empty,
     * Success, Failure rule.
     */
    override suspend fun collect(collector: d_2<AppResult<Unit>>) {
        collector.combineInternal(
            flows,
            SetSubDevicesInverterPhaseAssignmentIdsUseCaseExecuteInlinedCombine1A(flows),
            SetSubDevicesInverterPhaseAssignmentIdsUseCaseExecuteInlinedCombine1Lambda3()
        )
    }
}
