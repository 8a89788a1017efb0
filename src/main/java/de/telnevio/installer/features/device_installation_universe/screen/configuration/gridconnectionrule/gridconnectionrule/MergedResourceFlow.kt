package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import app.apierror.Resource
import app.devices.DeviceItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Small Flow wrapper that collects [source] and forwards merged [Resource] values to the downstream collector.
 */
internal class MergedResourceFlow(
    private val source: Flow<Resource<Set<DeviceItem>>>,
    private val previous: Resource<Set<DeviceItem>>
) : Flow<Resource<Set<DeviceItem>>> {

    /**
     * Each collection builds a new collector over the same previous resource, so every collector
     * sees the same merged payload.
     */
    override suspend fun collect(collector: FlowCollector<Resource<Set<DeviceItem>>>) {
        source.collect(
            MergedResourceCollector(
                downstream = collector,
                previous = previous
            )
        )
    }
}
