/*
 * Holds a Wi-Fi interface's state: the enabled flag, SSID, security mode, scan activity,
 * connection state, available networks, and IPv4 settings, which default to null when omitted.
 */
package app.wifi

import de.telnevio.apps.android.digitaltwin.entity.network.IpV4InterfaceSetting
import de.telnevio.apps.android.digitaltwin.entity.network.wifi.WifiSecurityMode
import de.telnevio.apps.android.digitaltwin.entity.network.wifi.WifiState

data class WifiConfiguration(
    val isWifiEnabled: Boolean,
    val ssid: String,
    val wifiSecurityMode: WifiSecurityMode,
    val isScanning: Boolean,
    val tcpProperties: IpV4InterfaceSetting? = null,
    val wifiState: WifiState,
    val availableNetworks: List<WifiNetwork>
)
