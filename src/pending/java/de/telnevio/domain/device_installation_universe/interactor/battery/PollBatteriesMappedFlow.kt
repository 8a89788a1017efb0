/*
 * Adapts a flow of DeviceRangeList resources into a flow of item lists through
 * PollBatteriesMappedCollector.
 */
package de.telnevio.domain.device_installation_universe.interactor.battery

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.apierror.Resource
import battery.DeviceRange
import battery.DeviceRangeList

class PollBatteriesMappedFlow(
    private val upstream: Flow<Resource<DeviceRangeList>>
) : Flow<Resource<List<DeviceRange>>> {
    override suspend fun collect(collector: FlowCollector<Resource<List<DeviceRange>>>) {
        // Each collect starts a fresh upstream collection feeding the given collector, with no
        // buffering.
        upstream.collect(PollBatteriesMappedCollector(downstream = collector))
    }
}
