/*
 * Exposes Wi-Fi connection details from a connection store as a device source: reads combine the
 * observed SSID and status, while writes and refresh are forwarded to the store.
 */
package de.telnevio.data.device_installation_universe.repository

import app.device.repository.DeviceSource
import app.model.power.SystemSizeInputConfig
import app.wifi2.WifiConnectionStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

internal class PortalSystemSizeInputConfigRepositoryImpl(
    private val wifiConnectionStore: WifiConnectionStore
) : DeviceSource<SystemSizeInputConfig, String, String> {

    /**
     * A config appears only after both flows have emitted, and equal consecutive pairs are
     * dropped, so a status change with an unchanged SSID still emits.
     */
    override fun itemsFlow(): Flow<SystemSizeInputConfig> = combine(
        wifiConnectionStore.observeSsid(),
        wifiConnectionStore.observeStatus()
    ) { ssid, status ->
        SystemSizeInputConfig(
            ssid = ssid,
            status = status
        )
    }.distinctUntilChanged()

    override suspend fun saveItem(item: String) {
        wifiConnectionStore.setSsid(item)
    }

    override suspend fun deleteItem(id: String) {
        wifiConnectionStore.setPassword(id)
    }

    /**
     * Refreshing does not reload the flow here; it only forwards to the store's connect call.
     */
    override suspend fun refresh() {
        wifiConnectionStore.connect()
    }
}
