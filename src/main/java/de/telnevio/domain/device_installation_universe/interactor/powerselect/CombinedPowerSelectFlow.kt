/*
 * Merges one stream of power-select options per component into a single stream of maps keyed by
 * component id. Each collect builds a new combine over the same flows, and nothing is emitted
 * until every input flow has produced at least one value.
 */
package de.telnevio.domain.device_installation_universe.interactor.powerselect

import app.apierror.Resource
import kotlin.collections.toMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import powerselect.PowerSelectOptions
import app.device2.GarvaVoRequestType

class CombinedPowerSelectFlow(
    private val flows: Array<Flow<Pair<GarvaVoRequestType.ComponentId, Resource<PowerSelectOptions>>>>
) : Flow<Map<GarvaVoRequestType.ComponentId, Resource<PowerSelectOptions>>> {

    /**
     * If two flows carry the same component id, they collapse to one key, and toMap keeps the pair
     * from the later flow in the array.
     */
    override suspend fun collect(
        collector: FlowCollector<Map<GarvaVoRequestType.ComponentId, Resource<PowerSelectOptions>>>
    ) {
        // Emits the latest (component, resource) pair of every flow as one map.
        combine(*flows) { array -> array.toMap() }.collect(collector)
    }
}
