package de.telnevio.installer.features.qrcode_scanner.utils

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Connects to a device's WiFi network.
 */
internal abstract class NetworkManager internal constructor(
    val wifiManager: WifiManager,
    val conManager: ConnectivityManager
) : ConnectivityManager.NetworkCallback() {
    protected var previouslyConnectedNetworkId: Int = 0
    protected var previouslyConnectedWifiSsid = ""

    private var previousNetwork: Network? = null
    private var timer = Timer()
    private val errorReported = AtomicBoolean(false)

    /**
     * SSID of the device network the connection is made to.
     */
    private var ssid = ""

    /**
     * Used to validate connection to WiFi API 28 or earlier
     */
    private var netId = NET_ID_NOT_AVAILABLE

    /**
     * Invoked on successful connection attempt.
     */
    var onSuccess: (String) -> Unit = {}

    /**
     * Invoked on failed connection attempt.
     */
    var onError: (String) -> Unit = {}

    /**
     * Saves the currently connected WiFi so it can be restored later.
     */
    fun saveCurrentWifiIfNeeded() {
        // Every WiFi network found overwrites the previous one, so the last match in allNetworks
        // is kept.
        conManager.allNetworks.forEach { network ->
            conManager.getNetworkCapabilities(network)?.run {
                if (hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    previousNetwork = network

                    previouslyConnectedNetworkId = wifiManager.connectionInfo.networkId
                    // The SSID is only replaced when the platform reports a real one, so a blank
                    // SSID leaves the earlier value in place.
                    wifiManager.connectionInfo.ssid.takeUnless { it == SSID_NOT_AVAILABLE }
                        ?.let {
                            previouslyConnectedWifiSsid = it
                        }
                }
            }
        }
    }

    /**
     * Connects to the device's WiFi.
     */
    abstract fun connectToDevicesWifi(ssid: String, password: String)

    /**
     * Reconnect to the WiFi that was used before connecting to the device.
     */
    abstract fun reconnectToPreviousWifi()

    /**
     * Remove old Network to connect.
     */
    abstract fun removeNetwork()

    /**
     * Cancels any pending timer and starts a new one for this connection attempt.
     */
    fun initCallback(deviceSSID: String, deviceNetId: Int = NET_ID_NOT_AVAILABLE) {
        ssid = deviceSSID
        netId = deviceNetId
        timer.cancel()
        errorReported.set(false)
        val currentTimer = Timer()
        timer = currentTimer
        // After 20000 ms with no callback, the network is torn down and onError receives the
        // device SSID.
        timer.schedule(object : TimerTask() {
            override fun run() {
                currentTimer.cancel()
                if (!errorReported.compareAndSet(false, true)) return
                removeNetwork()
                try {
                    conManager.unregisterNetworkCallback(this@NetworkManager)
                } catch (ex: IllegalArgumentException) {
                    // callback may already be unregistered by removeNetwork()
                }
                onError.invoke(ssid)
            }
        }, NETWORK_SEARCH_TIMEOUT)
    }

    /**
     * Validate Connection by simple comparing the SSID.
     */
    override fun onAvailable(network: Network) {
        timer.cancel()
        val current = wifiManager.connectionInfo.ssid
        val currentNetId = wifiManager.connectionInfo.networkId

        // A network id is only passed on the pre-Q path; there a mismatched id fails even if the
        // SSID looks right.
        if (netId != NET_ID_NOT_AVAILABLE && currentNetId != netId) {
            onError.invoke(ssid)
        } else if (current == SSID_NOT_AVAILABLE || current == "\"$ssid\"") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Binding sends this process's traffic over the device network; if binding fails,
                // the attempt counts as an error.
                if (!(conManager.bindProcessToNetwork(network))) {
                    onError.invoke(ssid)
                    return
                }
            }
            onSuccess.invoke(ssid)
        }
    }

    /**
     * Remove Unavailable Network from connection Manager.
     */
    override fun onUnavailable() {
        timer.cancel()
        if (!errorReported.compareAndSet(false, true)) return
        removeNetwork()
        // The error reports the device SSID.
        onError.invoke(ssid)
    }

    companion object {
        const val NETWORK_SEARCH_TIMEOUT = 20000L
        const val SSID_NOT_AVAILABLE = "<unknown ssid>"
        const val NET_ID_NOT_AVAILABLE = -2

        fun getInstance(wifiManager: WifiManager, conManager: ConnectivityManager): NetworkManager =
            if (1 > Build.VERSION.SDK_INT || Build.VERSION_CODES.P < Build.VERSION.SDK_INT) {
                AboveQManager(wifiManager, conManager)
            } else {
                PreQManager(wifiManager, conManager)
            }
    }

}
