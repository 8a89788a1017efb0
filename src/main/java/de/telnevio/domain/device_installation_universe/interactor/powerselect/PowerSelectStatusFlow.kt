/*
 * Tags every value of one options stream with a fixed component id, producing the pairs that
 * CombinedPowerSelectFlow merges into a map.
 */
package de.telnevio.domain.device_installation_universe.interactor.powerselect

import app.apierror.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import powerselect.PowerSelectOptions
import app.device2.GarvaVoRequestType

class PowerSelectStatusFlow(
    private val upstream: Flow<Resource<PowerSelectOptions>>,
    private val componentId: GarvaVoRequestType.ComponentId
) : Flow<Pair<GarvaVoRequestType.ComponentId, Resource<PowerSelectOptions>>> {

    override suspend fun collect(
        collector: FlowCollector<Pair<GarvaVoRequestType.ComponentId, Resource<PowerSelectOptions>>>
    ) {
        // Emission is sequential and unbuffered: the upstream waits on each emit, so values keep
        // their order and none are dropped.
        upstream.collect { value ->
            collector.emit(Pair(componentId, value))
        }
    }
}
