/*
 * Reduces a map of per-component configuration resources to one overall resource for all
 * components. It is a suspend function taking a collector and the map, the shape of a flow
 * transform lambda. invoke forwards to the private transform, which picks one status and emits it.
 */
package de.telnevio.domain.device_installation_universe.interactor.powerselect

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import app.apierror.ApiError
import app.apierror.Resource
import kotlinx.coroutines.flow.emitAll
import powerselect.PowerSelectConfiguration
import app.device2.GarvaVoRequestType.ComponentId
import app.powerselect.ObservePowerSelectConfigurationUseCase

class PowerSelectFlatMapLatest(
    private val merger: ObservePowerSelectConfigurationUseCase,
) : suspend (FlowCollector<Resource<Map<ComponentId, PowerSelectConfiguration>>>, Map<ComponentId, Resource<PowerSelectConfiguration>>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Resource<Map<ComponentId, PowerSelectConfiguration>>>,
        state: Map<ComponentId, Resource<PowerSelectConfiguration>>,
    ) = collector.transform(state)

    /**
     * Emits the overall state of all component configurations: loading if any is loading, empty if any
     * is empty, an error if any did not succeed, else success.
     */
    private suspend fun FlowCollector<Resource<Map<ComponentId, PowerSelectConfiguration>>>.transform(
        state: Map<ComponentId, Resource<PowerSelectConfiguration>>
    ) {
        // The checks run in priority order, so {A: Loading, B: Error} emits Loading, not Error.
        val flow = when {
            state.any { it.value is Resource.Loading } ->
                flowOf(Resource.Loading(null))
            state.any { it.value is Resource.Empty } ->
                flowOf(Resource.Empty(null))
            // An empty map fails every check and reaches success. The reason comes from the first
            // Error in map iteration order, else ApiError.Unknown.
            state.any { it.value !is Resource.Success } ->
                flowOf(
                    Resource.Error(
                        reason = state.values.filterIsInstance<Resource.Error<PowerSelectConfiguration>>()
                            .firstOrNull()?.reason ?: ApiError.Unknown.INSTANCE,
                        value = ObservePowerSelectConfigurationUseCase.collectConfigurations(merger, state)
                    )
                )
            else -> flowOf(Resource.Success(ObservePowerSelectConfigurationUseCase.collectConfigurations(merger, state)))
        }
        // Each branch is a single-item flowOf, so exactly one value is emitted per state.
        emitAll(flow)
    }
}
