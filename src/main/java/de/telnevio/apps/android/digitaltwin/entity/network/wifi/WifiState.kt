package de.telnevio.apps.android.digitaltwin.entity.network.wifi

/** The state of the device's Wi-Fi client as its network-wlan twin reports it ([core]). */
data class WifiState(val core: State) {
    enum class State { Connected, Connecting, Disabled, Disconnected, Unknown }

    companion object {
        val DISCONNECTED = WifiState(State.Disconnected)
        val CONNECTING = WifiState(State.Connecting)
    }
}
