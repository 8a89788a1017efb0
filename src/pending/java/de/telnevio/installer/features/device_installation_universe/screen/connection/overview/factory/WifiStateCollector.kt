/*
 * Converts resource updates for wifi connection info into wifi states and forwards each one
 * downstream.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory

import app.apierror.Resource
import connectionstate.WifiState
import kotlinx.coroutines.flow.FlowCollector
import app.wifi.WifiConnectionInfo

internal class WifiStateCollector(
    private val downstream: FlowCollector<WifiState>,
) : FlowCollector<Resource<WifiConnectionInfo>> {
    override suspend fun emit(value: Resource<WifiConnectionInfo>) {
        // Every Error becomes WifiError holding the fixed CONNECTING value, with nothing taken
        // from the error itself. Empty maps to WifiNotAvailable, and Loading maps to WifiLoading.
        val state: WifiState = when (value) {
            is Resource.Loading -> WifiState.WifiLoading
            is Resource.Error -> WifiState.WifiError(WifiConnectionInfo.CONNECTING)
            is Resource.Success -> WifiState.WifiSuccess(value.value)
            is Resource.Empty -> WifiState.WifiNotAvailable
        }
        downstream.emit(state)
    }
}
