/*
 * Serves the current device's Ethernet settings by combining the v2 network endpoint with the
 * network cache. Reads go through a state factory that refreshes from the endpoint, observes the
 * cache and writes request state back into it. Updates go straight to the endpoint, and on success
 * the returned setting is pushed into the cache state. Cache resets run on this class's own
 * coroutine scope.
 */
package de.telnevio.apps.android.universe.repository.network.ethernet.v2

import app.apierror.mapToUnit
import cache.NetworkCacheDataSource
import de.telnevio.apps.android.core.extensions.onSuccess
import app.device2.GarvaVoRequestType.ComponentId as ComponentIdConfig
import de.telnevio.apps.android.digitaltwin.entity.network.IpV4InterfaceSetting
import de.telnevio.apps.android.digitaltwin.network.endpoint.network.ethernet.v2.EthernetDataSourceV2
import de.telnevio.apps.android.universe.cache.CacheRequestState
import de.telnevio.apps.android.universe.repository.common.factory.GenericRepositoryStateFactory
import ethernet.EthernetRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import repository.createDefault

class EthernetRepositoryV2Impl(
    private val endpoint: EthernetDataSourceV2,
    private val networkCacheDataSource: NetworkCacheDataSource
) : EthernetRepository {


    /**
     * The SupervisorJob keeps one failing child job, such as a reset, from cancelling the scope
     * that the state factory also uses.
     */
    private val scope = CoroutineScope(SupervisorJob())

    private val dataStateFactory: GenericRepositoryStateFactory =
        createDefault(
            refresh = {
                endpoint.getEthernet(device = ComponentIdConfig.CurrentDevice)
            },
            observe = { networkCacheDataSource.observeEthernet() },
            writeState = { networkCacheDataSource.updateCacheState(it) },
            scope = scope
        )

    override fun reset() {
        // This is fire-and-forget: reset returns before the cache is cleared, so callers cannot
        // await it.
        scope.launch { networkCacheDataSource.reset() }
    }

    /**
     * Each emitted result is mapped with mapToUnit, so callers do not receive the new setting.
     */
    override fun updateEthernet(
        ipAddress: String,
        subnetMask: String,
        gateway: String,
        dhcpEnabled: Boolean,
        dnsServer: String
    ) = endpoint.updateEthernet(
        dhcpEnabled = dhcpEnabled,
        ipAddress = ipAddress,
        subnetMask = subnetMask,
        gateway = gateway,
        dnsServer = dnsServer,
        device = ComponentIdConfig.CurrentDevice
    ).onSuccess { setting: IpV4InterfaceSetting ->
        networkCacheDataSource.updateCacheState(CacheRequestState.Success(setting))
    }.map { it.mapToUnit() }

    override fun observeStatus() = dataStateFactory.load(false)
}
