package wifi

import app.connection.DeviceConnection
import app.connection.state.ConnectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * The connection to the scanned device as the connection screens start it ([wifiConnector]).
 * Used by ConnectionWebUiViewModel.
 */
class ConfigHolder(val wifiConnector: DeviceWifiConnector) {
    /** Same as [wifiConnector] (the connection overview's name for it). */
    val source: DeviceWifiConnector get() = wifiConnector
}

/**
 * Connects to the device named by its QR code ([connect]: its Wi-Fi's SSID and key) and follows
 * the installation's device connection: when it is not connected yet, one attempt is made; then
 * every change of its state.
 */
class DeviceWifiConnector(private val connection: DeviceConnection) {
    fun connect(ssid: String, psk: String, shouldChangeWifi: Boolean): Flow<ConnectionState> = flow {
        if (connection.connectionState.value !is ConnectionState.Connected) {
            connection.execute()
        }
        emitAll(connection.connectionState)
    }
}
