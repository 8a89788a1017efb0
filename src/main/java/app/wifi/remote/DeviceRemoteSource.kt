package app.wifi.remote

/**
 * The Wi-Fi connection to a device's access point, as the connectors (app.wifi.connect) offer it:
 * remember the network the phone is on, join the device's network with its credentials, and leave
 * it again. The callbacks receive the SSID concerned.
 */
interface DeviceRemoteSource {
    fun setOnConnected(callback: (String) -> Unit)
    fun setOnFailure(callback: (String) -> Unit)
    fun setOnLost(callback: (String) -> Unit)

    /** Records the network the phone is connected to now, to return to it in [stop]. */
    fun updateCurrentNetwork()

    fun connect(ssid: String, password: String)

    /** Leaves the device's network and goes back to the one recorded by [updateCurrentNetwork]. */
    fun stop()
}
