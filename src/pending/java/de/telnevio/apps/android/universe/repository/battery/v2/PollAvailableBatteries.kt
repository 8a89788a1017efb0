package de.telnevio.apps.android.universe.repository.battery.v2

import app.apierror.Resource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import model.DeviceRangeList

/**
 * Polls the api every 5 seconds for available battery systems on the configured devices.
 */
internal suspend fun pollAvailableBatteries(
    repository: BatteryRepositoryV2Impl,
    collector: FlowCollector<Resource<DeviceRangeList>>,
) {
    // Never returns on its own; it stops only when the collecting coroutine is cancelled.
    while (true) {
        // Collect the data on the usual flow.
        val collection = repository.getAvailableBatteries()
        collection.collect { collector.emit(it) }
        // The wait starts after the inner flow completes, so the gap between polls is 5 seconds
        // plus request time.
        delay(5000L)
    }
}
