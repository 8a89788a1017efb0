package installation

import connectionstate.EthernetState
import connectionstate.WifiState
import de.telnevio.apps.android.digitaltwin.entity.network.wifi.WifiState as DeviceWifiState

/**
 * What the installation requires of the device's network before it goes on:
 * the device is connected to a network by Ethernet (link up) or by Wi-Fi (connected).
 */
class RequirementsInteractor {
    fun isNetworkConfigured(ethernet: EthernetState, wifi: WifiState): Boolean =
        (ethernet is EthernetState.Data && ethernet.ethernet.isLinkActive) ||
            (wifi is WifiState.WifiConnectionHolder && wifi.wifiConnectionInfo.connectionState.core == DeviceWifiState.State.Connected)
}
