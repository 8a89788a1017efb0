/*
 * Adapts a collector of (devices, flag) pairs so that it accepts bare device Resources, attaching
 * the same isEnabled flag to each one before passing it on.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import app.apierror.Resource
import app.devices.DeviceItem
import kotlinx.coroutines.flow.FlowCollector

internal class GridSettingsPairCollector(
    private val upstream: FlowCollector<Pair<Resource<Set<DeviceItem>>, Boolean>>,
    private val isEnabled: Boolean,
) : FlowCollector<Resource<Set<DeviceItem>>> {
    override suspend fun emit(value: Resource<Set<DeviceItem>>) {
        upstream.emit(value to isEnabled)
    }
}
