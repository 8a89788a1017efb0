/*
 * Wraps a downstream collector and filters the Wi-Fi network list in each resource before passing
 * it on. The resource keeps its state, and the filter runs only when a list is present.
 */
package de.telnevio.domain.device_installation_universe.interactor.connection.network

import app.apierror.Resource
import app.wifi.WifiNetwork
import kotlinx.coroutines.flow.FlowCollector
import comparator.SignalStrengthComparator

public class FilteredWifiNetworkCollector(
    private val downstream: FlowCollector<Resource<List<WifiNetwork>>>,
) : FlowCollector<Resource<List<WifiNetwork>>> {

    override suspend fun emit(value: Resource<List<WifiNetwork>>) {
        val map = when (value) {
            is Resource.Success -> value.copy(value = value.value.filtered())
            is Resource.Loading -> value.copy(value = value.value?.filtered())
            is Resource.Empty -> value.copy(value = value.value?.filtered())
            is Resource.Error -> value.copy(value = value.value?.filtered())
        }
        downstream.emit(map)
    }

    // Keeps supported networks with a non-negative signal, sorted, one entry per SSID.
    private fun List<WifiNetwork>.filtered(): List<WifiNetwork> {
        // Sorting comes before distinctBy because distinctBy keeps the first entry per SSID. So,
        // of networks sharing an SSID, the one that SignalStrengthComparator orders first is kept.
        return filter { it.isSupported && it.signalStrength >= 0 }
            .sortedWith(SignalStrengthComparator())
            .distinctBy { it.ssid }
    }
}
