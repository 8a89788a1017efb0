/*
 * Tracks a device Wi-Fi connection as one ConnectionState held in a mutable state flow, and hands
 * this repository to ready, error and user-validation listeners registered on the remote source at
 * construction. connect saves the config to the cache and returns the state flow, but the
 * connection is only started when a collector subscribes. reconnect replays the last saved config.
 * reset and disconnect both put the state back to IDLE and drop the remote connection; only reset
 * also clears the cache.
 */
package de.telnevio.data.device_installation_universe.repository

import app.connection.state.ConnectionState
import app.connection.state.DeviceWifiConfig
import remote.DeviceRemoteSource
import app.device.repository.ConnectionManager
import app.installation2.ErrorStateUpdater
import app.installation2.ReadyStateUpdater
import app.installation2.UserValidationHandler
import datasource.mapping.WifiConnectionCache
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onSubscription

class DeviceConnectionRepositoryImpl (
    private val deviceApi: DeviceRemoteSource,
    private val connectionStore: WifiConnectionCache
) : ConnectionManager {

    /**
     * Starts at IDLE; within this class only applyConnection moves it to any other state.
     */
    internal val stateFlow = MutableStateFlow<ConnectionState>(ConnectionState.IDLE)

    init {
        deviceApi.addReadyListener(ReadyStateUpdater(this))
        deviceApi.addErrorListener(ErrorStateUpdater(this))
        deviceApi.addUserValidationListener(UserValidationHandler(this, 0))
    }

    override fun reset() {
        connectionStore.clear()
        stateFlow.value = ConnectionState.IDLE
        deviceApi.disconnect()
    }

    override fun connect(deviceSsid: String, devicePsk: String, shouldChangeWifi: Boolean): SharedFlow<ConnectionState> {
        val wifiConfig = DeviceWifiConfig(deviceSsid, devicePsk, shouldChangeWifi)
        connectionStore.save(wifiConfig)
        // Because applyConnection runs in onSubscription, nothing happens until the flow is
        // collected, and each new collector triggers a fresh connection attempt.
        return stateFlow.onSubscription {
            applyConnection(deviceSsid, devicePsk, shouldChangeWifi)
        }
    }

    override fun observeState(): StateFlow<ConnectionState> = stateFlow.asStateFlow()

    override fun disconnect() {
        stateFlow.value = ConnectionState.IDLE
        deviceApi.disconnect()
    }

    override fun reconnect() {
        // Uses whatever config connect last saved, so reconnect depends on connect having run
        // since the last reset.
        connectionStore.get().also {
            applyConnection(it.ssid, it.psk, it.shouldChangeWifi)
        }
    }

    /**
     * Three cases: shouldChangeWifi false sets CONNECTED at once without touching the remote
     * source; true with Wi-Fi enabled sets IDLE, resets, then connects; true with Wi-Fi off only
     * sets WIFI_DISABLED.
     */
    internal fun applyConnection(deviceSsid: String, devicePsk: String, shouldChangeWifi: Boolean) {
        if (shouldChangeWifi) {
            if (connectionStore.isWifiEnabled()) {
                // Setting IDLE before the reset keeps an earlier state from being shown while the
                // new attempt runs.
                stateFlow.value = ConnectionState.IDLE
                deviceApi.resetConnection()
                deviceApi.connect(deviceSsid = deviceSsid, devicePsk = devicePsk)
            } else {
                stateFlow.value = ConnectionState.WIFI_DISABLED
            }
        } else {
            stateFlow.value = ConnectionState.CONNECTED
        }
    }
}
