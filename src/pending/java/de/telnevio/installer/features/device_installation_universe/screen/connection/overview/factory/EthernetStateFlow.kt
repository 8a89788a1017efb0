/*
 * Exposes a flow of interface-setting resources as a flow of ethernet states, mapping each element
 * through an EthernetStateCollector.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.overview.factory

import app.apierror.Resource
import connectionstate.EthernetState
import de.telnevio.apps.android.digitaltwin.entity.network.IpV4InterfaceSetting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EthernetStateFlow(
    private val upstream: Flow<Resource<IpV4InterfaceSetting>>,
) : Flow<EthernetState> {
    override suspend fun collect(collector: FlowCollector<EthernetState>) {
        // The upstream runs in the collecting coroutine.
        upstream.collect(EthernetStateCollector(collector))
    }
}
