package de.telnevio.domain.device_installation_universe.interactor.powerselect

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.apierror.Resource
import kotlinx.coroutines.flow.combine
import powerselect.PowerSelectConfiguration
import app.device2.GarvaVoRequestType.ComponentId

/**
 * A flow that combines an array of Flow<Pair<ComponentId, Resource<PowerSelectConfiguration>>>
 * into a single flow of maps from each component to its latest [Resource].
 */
class PowerSelectCombineFlow(
    private val flows:
            Array<Flow<Pair<ComponentId, Resource<PowerSelectConfiguration>>>>
) : Flow<Map<ComponentId, Resource<PowerSelectConfiguration>>> {
    /**
     * Collects the latest pair of every flow and emits them together as one map.
     *
     * @param collector The collector to receive the latest combined state.
     */
    override suspend fun collect(
        collector: FlowCollector<Map<ComponentId, Resource<PowerSelectConfiguration>>>
    ) {
        // With an empty array no map is ever emitted. If two flows carry the same component, toMap
        // keeps the later one in array order.
        combine(
            flows = *flows,
            transform = { states ->
                states.toMap()
            }
        ).collect(collector)
    }
}
