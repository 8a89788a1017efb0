package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

import app.apierror.Resource
import app.devices.DeviceItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every upstream value except Loading, so collectors only ever see Success, Empty or Error;
 * a Loading that carries devices is dropped too.
 */
class PowerSelectCombinedStateFilter(
    private val downstream: Flow<Resource<Set<DeviceItem>>>,
) : Flow<Resource<Set<DeviceItem>>> {
    override suspend fun collect(collector: FlowCollector<Resource<Set<DeviceItem>>>) {
        downstream.collect(
            object : FlowCollector<Resource<Set<DeviceItem>>> {
                override suspend fun emit(value: Resource<Set<DeviceItem>>) {
                    // The inner collector is what forwards values, so each non-Loading value is
                    // emitted exactly once and in upstream order.
                    if (value !is Resource.Loading) collector.emit(value)
                }
            },
        )
    }
}
