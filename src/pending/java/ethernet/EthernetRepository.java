/*
 * Ethernet contract: observeStatus returns a Flow, clear returns Unit, and updateEthernet takes
 * address, subnet mask, gateway, DHCP flag and DNS.
 */
package ethernet;

import kotlinx.coroutines.flow.Flow;

import de.telnevio.apps.android.universe.repository.network.ethernet.v2.EthernetRepositoryV2Impl$updateEthernet$$inlined$map$1;

import kotlin.Unit;

public interface EthernetRepository {
    Flow observeStatus();

    Unit clear();

    EthernetRepositoryV2Impl$updateEthernet$$inlined$map$1 updateEthernet(String ip, String subnetMask, String gateway, boolean dhcpEnabled, String dns);
}
