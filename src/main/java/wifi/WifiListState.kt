/*
 * Models the phases of the Wi-Fi list screen, each carrying the networks and whether Wi-Fi is on.
 */
package wifi

sealed class WifiListState(open val networks: List<UiWifiNetwork>, open val isWifiEnabled: Boolean) {
    data class Loading(override val isWifiEnabled: Boolean, override val networks: List<UiWifiNetwork>) : WifiListState(networks, isWifiEnabled)
    /**
     * ScanningForWifi and Data always report Wi-Fi as enabled, and only Loading takes the flag
     * from its caller.
     */
    data class ScanningForWifi(override val networks: List<UiWifiNetwork>) : WifiListState(networks, true)
    data class Data(override val networks: List<UiWifiNetwork>) : WifiListState(networks, true)
    data object Disabled : WifiListState(emptyList(), false)
}
