/*
 * Merges every flow in `flows` into a single flow of `AppResult<Unit>` by handing them to
 * kotlinx's internal `combineInternal`, which is why invisible-member checks are suppressed. Each
 * collection starts a fresh combine with the array factory and folding lambda below.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package de.telnevio.domain.device_installation_universe.interactor.gridcode.inverter

import de.telnevio.apps.android.core.AppResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

class SetSubDevicesInverterPhaseAssignmentIdsUseCaseExecuteInlinedCombine1(
    val flows: Array<Flow<AppResult<Unit>>>
) : Flow<AppResult<Unit>> {

    override suspend fun collect(collector: FlowCollector<AppResult<Unit>>) {
        // Following combine semantics, nothing is emitted until each source flow has produced at
        // least one value.
        collector.combineInternal(
            flows,
            SetSubDevicesInverterPhaseAssignmentIdsUseCaseExecuteInlinedCombine1A(flows),
            SetSubDevicesInverterPhaseAssignmentIdsUseCaseExecuteInlinedCombine1Lambda3()
        )
    }
}
