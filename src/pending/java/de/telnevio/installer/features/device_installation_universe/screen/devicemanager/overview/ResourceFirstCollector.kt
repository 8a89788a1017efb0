/*
 * Forwards only the first component of each incoming pair, the Resource of SelectedDevices,
 * downstream; the second component, of any type, is discarded unread.
 */
package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import kotlinx.coroutines.flow.FlowCollector
import app.apierror.Resource
import app.device.selection.SelectedDevices

class ResourceFirstCollector(
    private val downstream: FlowCollector<Resource<SelectedDevices>>
) :
    FlowCollector<Pair<Resource<SelectedDevices>, Any?>> {
    override suspend fun emit(value: Pair<Resource<SelectedDevices>, Any?>) {
        downstream.emit(value.first)
    }
}
