package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.apierror.Resource
import app.devicemanager.overview.DeviceNameResult

/**
 * Flow Map Structure: Map
 *
 * Wraps every resource of the upstream flow in a [DeviceNameResult].
 *
 * Input data type: Resource<*>
 * Output data type: DeviceNameResult
 * */
class DeviceNameMapFlow(private val upstream: Flow<Resource<*>>) :
    Flow<DeviceNameResult> {
    /**
     * Cold flow: every collect starts a fresh collection of the upstream, with nothing cached
     * between collectors.
     */
    override suspend fun collect(collector: FlowCollector<DeviceNameResult>) {
        // Each upstream resource is wrapped one to one, in order, with no filtering.
        upstream.collect(DeviceNameMapCollector(collector))
    }
}
