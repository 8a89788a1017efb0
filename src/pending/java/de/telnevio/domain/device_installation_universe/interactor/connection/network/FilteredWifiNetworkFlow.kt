/*
 * A Flow in which every collect call routes upstream values through a new
 * FilteredWifiNetworkCollector, so collectors receive already filtered, sorted and
 * SSID-deduplicated network lists.
 */
package de.telnevio.domain.device_installation_universe.interactor.connection.network

import app.apierror.Resource
import app.wifi.WifiNetwork
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class FilteredWifiNetworkFlow(
    private val upstream: Flow<Resource<List<WifiNetwork>>>,
) : Flow<Resource<List<WifiNetwork>>> {

    override suspend fun collect(collector: FlowCollector<Resource<List<WifiNetwork>>>) {
        upstream.collect(FilteredWifiNetworkCollector(collector))
    }
}
