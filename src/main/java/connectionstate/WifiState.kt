package connectionstate

import app.wifi.WifiConnectionInfo

/** The device's Wi-Fi on the connection overview: loading, not offered, or its connection. */
sealed interface WifiState {
    data object WifiLoading : WifiState
    data object WifiNotAvailable : WifiState

    /** A known Wi-Fi connection of the device. */
    sealed interface WifiConnectionHolder : WifiState {
        val wifiConnectionInfo: WifiConnectionInfo
    }

    data class WifiSuccess(override val wifiConnectionInfo: WifiConnectionInfo) : WifiConnectionHolder
}
