package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule

import app.apierror.Resource
import app.devices.DeviceItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that forwards any non-Empty [Resource] to the downstream collector.
 */
internal class NonEmptyCollector(
    private val downstream: FlowCollector<Resource<Set<DeviceItem>>>
) : FlowCollector<Resource<Set<DeviceItem>>> {

    /**
     * Empty states are dropped entirely, including any payload they carry; Loading, Success and
     * Error always pass through.
     */
    override suspend fun emit(value: Resource<Set<DeviceItem>>) {
        // Only forward non-empty values to the downstream collector.
        if (value !is Resource.Empty) downstream.emit(value)
    }
}
