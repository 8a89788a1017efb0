/*
 * Extracts a device list from each upstream value: the value is cast to an AppResult of a nullable
 * list, and a null list becomes an empty list.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridcode.phase

import de.telnevio.apps.android.universe.entity.device.UniverseDevice
import kotlinx.coroutines.flow.FlowCollector
import de.telnevio.apps.android.core.AppResult

class DevicesMapCollector<T>(
    private val collector: FlowCollector<List<UniverseDevice>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        val devices = (value as AppResult<List<UniverseDevice>?>).value.orEmpty()
        collector.emit(devices)
    }

}
