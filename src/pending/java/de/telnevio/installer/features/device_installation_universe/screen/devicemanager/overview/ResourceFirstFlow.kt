package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.apierror.Resource
import app.device.selection.SelectedDevices

/**
 * Flow Map Structure: Map
 *
 * Emits the first element of every pair of the upstream flow.
 *
 * Input data type: Pair<Resource<SelectedDevices>, Any?>
 * Output data type: Resource<SelectedDevices>
 * */
class ResourceFirstFlow(private val upstream: Flow<Pair<Resource<SelectedDevices>, Any?>>) :
    Flow<Resource<SelectedDevices>> {
    /**
     * Each collect re-collects the upstream, emitting one resource per pair in the same order.
     */
    override suspend fun collect(collector: FlowCollector<Resource<SelectedDevices>>) {
        upstream.collect(ResourceFirstCollector(collector))
    }
}
