/*
 * Describes the current Wi-Fi connection; the SSID is nullable, and the companion supplies two
 * ready-made states.
 */
package app.wifi

import de.telnevio.apps.android.digitaltwin.entity.network.wifi.WifiState

data class WifiConnectionInfo(
    val ssid: String?,
    val isWifiEnabled: Boolean,
    val connectionState: WifiState
) {
    /**
     * Both presets report Wi-Fi as disabled with no SSID and differ only in connection state.
     */
    companion object {
        val DISCONNECTED = WifiConnectionInfo(
            ssid = null,
            isWifiEnabled = false,
            connectionState = WifiState.DISCONNECTED
        )
        val CONNECTING = WifiConnectionInfo(
            ssid = null,
            isWifiEnabled = false,
            connectionState = WifiState.CONNECTING
        )
    }
}
