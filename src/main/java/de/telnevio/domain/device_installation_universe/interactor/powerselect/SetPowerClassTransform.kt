/*
 * Follows a power-class change with a reload of the data it touches: the local settings when the
 * current device changed, or the remote device list when another device changed. Only a Success of
 * the change starts a reload, and the reload's outcome then decides what is emitted. Empty,
 * Loading and Error of the change pass through unchanged as single values.
 */
package de.telnevio.domain.device_installation_universe.interactor.powerselect

import kotlinx.coroutines.flow.flowOf
import app.apierror.Resource
import de.telnevio.domain.extensions.transformUntilResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import app.apierror.mapToUnit
import app.device2.GarvaVoRequestType
import app.powerselect.PowerSelectSources

class SetPowerClassTransform(
    private val selection: GarvaVoRequestType.ComponentId,
    private val useCase: PowerSelectSources
) {

    /**
     * Works as a step of a flow transform: each incoming status of the change is expanded into
     * emissions on the same collector, and the call suspends until they are all emitted.
     */
    suspend operator fun invoke(collector: FlowCollector<Resource<Unit>>, value: Resource<Unit>) {
        val states: Flow<Resource<Unit>> = when (value) {
            is Resource.Empty<Unit> -> flowOf(value)
            is Resource.Loading<Unit> -> flowOf(value)
            is Resource.Success<Unit> -> {
                val selected: Flow<Resource<Unit>> = when (selection) {
                    // Both sources are called with skipCache set to true, as the inline label
                    // marks, and both streams go through mapToUnit and transformUntilResult in the
                    // same way.
                    GarvaVoRequestType.ComponentId.CurrentDevice -> (
                        useCase.localSource.loadSettings(/* skipCache = */ true).map { it.mapToUnit() }
                    ).transformUntilResult()
                    is GarvaVoRequestType.ComponentId.OtherDevice -> (
                        useCase.remoteSource.getDevices(/* skipCache = */ true).map { it.mapToUnit() }
                    ).transformUntilResult()
                }
                // The change's own Success value is handed on, so a successful reload re-emits it
                // unchanged and a failed reload becomes a retryable error.
                SetPowerClassStatusFlow(upstream = selected, success = value)
            }
            is Resource.Error<Unit> -> flowOf(value)
        }
        // emitAll collects states inside this call, so the surrounding flow does not move on to
        // its next value until the reload stream completes.
        collector.emitAll(states)
    }
}
