/*
 * Wraps each Resource, whatever its value type, in a DeviceNameResult and emits it downstream in
 * the order it arrives.
 */
package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import kotlinx.coroutines.flow.FlowCollector
import app.apierror.Resource
import app.devicemanager.overview.DeviceNameResult

class DeviceNameMapCollector(
    private val downstream: FlowCollector<DeviceNameResult>
) :
    FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) = downstream.emit(DeviceNameResult(value))
}
