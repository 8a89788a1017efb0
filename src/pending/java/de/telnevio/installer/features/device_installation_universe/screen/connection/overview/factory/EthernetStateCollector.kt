/*
 * Converts resource updates for an IPv4 interface setting into ethernet states and forwards each
 * one downstream, producing one output per input.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory

import app.apierror.Resource
import connectionstate.EthernetState
import de.telnevio.apps.android.digitaltwin.entity.network.IpV4InterfaceSetting
import kotlinx.coroutines.flow.FlowCollector

internal class EthernetStateCollector(
    private val downstream: FlowCollector<EthernetState>,
) : FlowCollector<Resource<IpV4InterfaceSetting>> {
    override suspend fun emit(value: Resource<IpV4InterfaceSetting>) {
        // Error and Empty both become EthernetNotAvailable, so downstream cannot tell a failed
        // load from missing data. Only Success carries the setting.
        val state: EthernetState = when (value) {
            is Resource.Loading -> EthernetState.EthernetLoading
            is Resource.Error -> EthernetState.EthernetNotAvailable
            is Resource.Success -> EthernetState.EthernetData(value.value)
            is Resource.Empty -> EthernetState.EthernetNotAvailable
        }
        downstream.emit(state)
    }
}
