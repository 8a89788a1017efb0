package comparator

import wifi.UiWifiNetwork

/** Order of the scanned networks (the Wi-Fi overview's): the device's current one first, then by signal strength, then by name. */
class WifiNetworkComparator : Comparator<UiWifiNetwork> {
    override fun compare(a: UiWifiNetwork, b: UiWifiNetwork): Int =
        compareByDescending<UiWifiNetwork> { it.isCurrentWifi }
            .thenByDescending { it.signalStrength }
            .thenBy { it.ssid.lowercase() }
            .compare(a, b)
}
