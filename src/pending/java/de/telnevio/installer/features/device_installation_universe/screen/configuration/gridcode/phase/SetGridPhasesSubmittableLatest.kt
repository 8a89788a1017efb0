/*
 * Produces the outcome of submitting phase assignments into a collector that takes results of any
 * payload type. With no pending component-to-phase entries, it forwards the given phase state.
 * Otherwise it makes one setPhase call per entry, merges those calls into a single combined flow
 * and emits its results.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridcode.phase

import app.device2.GarvaVoRequestType.ComponentId as ComponentIdConfig
import de.telnevio.apps.android.core.AppError
import de.telnevio.apps.android.core.AppResult
import de.telnevio.domain.device_installation_universe.interactor.gridcode.inverter.SetSubDevicesInverterPhaseAssignmentIdsCombine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import phaseassignment.PhaseAssignmentId
import usecase.SetInverterPhaseUseCase
import kotlinx.coroutines.flow.distinctUntilChanged

private suspend fun invoke(
    collector: FlowCollector<AppResult<*>>,
    phaseState: AppResult<GridSelectedPhaseAssignment>,
    builder: MutableMap<ComponentIdConfig, PhaseAssignmentId>,
    useCases: SetInverterPhaseUseCase,
) {
    // Without pending assignments the current phase state is passed through unchanged.
    val phaseUpdate =
        if (builder.isEmpty()) {
            kotlinx.coroutines.flow.flowOf(phaseState)
        } else {
            // flatMapLatest over a one-element flow runs the block once, and the phase state value
            // itself is not used inside it.
            flowOf(phaseState).flatMapLatest {
                // The map is mutable, so it is checked again when the block runs. If it is empty
                // at that point, an Empty result and then an Unknown failure are emitted.
                if (builder.isEmpty()) {
                    flowOf(
                        AppResult.Empty(null),
                        AppResult.Failure(AppError.Unknown),
                    )
                } else {
                    (
                        SetSubDevicesInverterPhaseAssignmentIdsCombine(
                            builder
                                .map { (componentId, phaseId) ->
                                    useCases.setPhaseRepository.setPhase(
                                        phaseAssignmentId = phaseId.value,
                                        inverterId = componentId,
                                    )
                                }.toTypedArray(),
                        )
                    ).distinctUntilChanged()
                }
            }
        }
    // emitAll suspends until the chosen flow completes, so this function returns only after every
    // result has been forwarded.
    collector.emitAll(phaseUpdate)
}
