/*
 * Exposes a flow of wifi connection resources as a flow of wifi states, running each collection
 * through a new WifiStateCollector.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory

import app.apierror.Resource
import connectionstate.WifiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.wifi.WifiConnectionInfo

internal class WifiStateFlow(
    private val upstream: Flow<Resource<WifiConnectionInfo>>,
) : Flow<WifiState> {
    override suspend fun collect(collector: FlowCollector<WifiState>) {
        upstream.collect(WifiStateCollector(collector))
    }
}
