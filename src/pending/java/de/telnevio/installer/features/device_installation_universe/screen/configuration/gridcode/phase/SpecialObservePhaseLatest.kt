/*
 * Subscribes to the inverter phase repository without forcing an update and passes its values to
 * the given collector through an ObserveInverterPhaseAssignmentIdCollector.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridcode.phase

import de.telnevio.domain.device_installation_universe.interactor.gridcode.inverter.ObserveInverterPhaseAssignmentIdCollector
import kotlinx.coroutines.flow.FlowCollector
import usecase.ObserveInverterPhaseUseCase
import kotlinx.coroutines.ensureActive

private suspend fun invoke(
    collector: FlowCollector<GridSelectedPhaseAssignment>,
    value: Boolean,
    useCase: ObserveInverterPhaseUseCase,
) {
    val phaseFlow = useCase.repository.observe(forceUpdate = false)
    // Throws CancellationException if the calling coroutine was cancelled after the flow was
    // obtained, so collection never starts in that case.
    kotlinx.coroutines.currentCoroutineContext().ensureActive()
    phaseFlow.collect(ObserveInverterPhaseAssignmentIdCollector(collector))
}
