/*
 * Wraps each DataState it receives in a new RegisteringDevicesProgressResult and emits that
 * downstream, suspending until the downstream collector has handled it.
 */
package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import kotlinx.coroutines.flow.FlowCollector
import app.apierror.DataState
import app.devicemanager.overview.RegisteringDevicesProgressResult

class DataStateProgressCollector(
    private val downstream: FlowCollector<RegisteringDevicesProgressResult>
) :
    FlowCollector<DataState> {
    override suspend fun emit(value: DataState) = downstream.emit(RegisteringDevicesProgressResult(value))
}
