/*
 * Holds the shared state and callback handling for Wi-Fi connectors. A subclass starts a
 * connection and registers this object as a ConnectivityManager.NetworkCallback. onAvailable then
 * checks the joined network against pendingSsid and pendingNetworkId, binds the process to it and
 * reports through onConnected or onFailure. onLost and onUnavailable report the problem and tear
 * down through the subclass's disconnect, and userDisconnected keeps deliberate disconnects from
 * being reported as losses. updateCurrentNetwork separately records the current Wi-Fi's networkId
 * and lastSsid, which stop uses to go back.
 */
package app.wifi.connect

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import app.di.factory.LoggingContext.logger as Logger
import app.wifi.remote.DeviceRemoteSource
import de.telnevio.apps.android.core.entity.LogMessage
import de.telnevio.apps.android.logging.logger.MainLogger
import java.util.Timer

/**
 * Connects the Android device to a Wifi network given by its SSID and password.
 */
abstract class BaseWifiConnector(
    protected val wifiManager: WifiManager,
    @JvmField protected val connectivityManager: ConnectivityManager,
) : ConnectivityManager.NetworkCallback(), DeviceRemoteSource {

    /**
     * Set only after bindProcessToNetwork succeeds; onLost compares incoming networks against it.
     */
    internal var connectedNetwork: Network? = null

    /**
     * networkId and lastSsid stay at -2 and empty until updateCurrentNetwork finds a Wi-Fi
     * network.
     */
    internal var networkId: Int = -2
    internal var lastSsid: String = ""

    /**
     * Replaced on each connect; cancelled by onAvailable and onUnavailable so the timeout task
     * does not fire after an outcome.
     */
    protected var timeoutTimer = Timer()
    @JvmField internal var pendingSsid: String = ""
    // -2 means no specific network id is expected
    internal var pendingNetworkId: Int = -2

    /**
     * Holds the SSID as WifiInfo reports it, wrapped in quotes; the initial placeholder is the
     * same text onAvailable accepts as an unknown SSID.
     */
    protected var connectedSsid: String = "<unknown ssid>"
    private var connectedNetworkId: Int = -2
    var userDisconnected = false

    @JvmField val logger: MainLogger = Logger

    /** Callback fired when the device is successfully connected to the network */
    private var onConnected: (String) -> Unit = { }
    /** Set callback that would be called on successful connection */
    override fun setOnConnected(callback: (String) -> Unit) {
        onConnected = callback
    }

    /** Callback fired if an error occurred during the connection */
    @JvmField internal var onFailure: (String) -> Unit = { }
    /** Set callback that would be called on failure connection */
    override fun setOnFailure(callback: (String) -> Unit) {
        onFailure = callback
    }

    /** Callback fired if the WLAN connection was lost */
    private var onLostConnection: (String) -> Unit = { }
    /** Set callback that would be called on connection lost */
    override fun setOnLost(callback: (String) -> Unit) {
        onLostConnection = callback
    }

    abstract fun disconnect()

    /** Start connection procedure to the given WLAN */
    override fun connect(ssid: String, password: String) {
        userDisconnected = false
    }

    override fun onAvailable(network: Network) {
        // Cancelled first so the pending NetworkTimeoutTask cannot also report on a connection
        // that did arrive.
        timeoutTimer.cancel()
        val manager = connectivityManager
        val expectedNetworkId = pendingNetworkId
        val log = logger

        // From Q on, the WifiInfo comes from the network's own transportInfo; before that,
        // WifiManager's current connection info is used.
        val wifiInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val networkCapabilities = manager.getNetworkCapabilities(network)

            networkCapabilities?.transportInfo as? WifiInfo
        } else {
            wifiManager.connectionInfo
        }

        // If no WifiInfo is available, connectedSsid and connectedNetworkId keep their values from
        // the previous call.
        wifiInfo?.let {
            connectedSsid = it.ssid
            connectedNetworkId = it.networkId
        }

        // For example, when LegacyWifiConnector expects network id 5 but the joined network
        // reports 3, the connection is reported as failed.
        if (expectedNetworkId != -2 && expectedNetworkId != connectedNetworkId) {
            onFailure(pendingSsid)
            log.log(LogMessage.ErrorMessage(Throwable("Can't connect to wifi: $pendingSsid")))
            pendingSsid = ""
        } else if (connectedSsid == "<unknown ssid>" || connectedSsid == "\"$pendingSsid\"") {
            // Binding sends the process's traffic through this network; if the bind returns false,
            // the attempt is reported as a failure.
            if (manager.bindProcessToNetwork(network)) {
                onConnected(pendingSsid)
                connectedNetwork = network
            } else {
                onFailure(pendingSsid)
                log.log(LogMessage.ErrorMessage(Throwable("Can't connect to wifi: $pendingSsid")))
                pendingSsid = ""
            }
        }
    }

    override fun onLost(network: Network) {
        // After connect, userDisconnected is set back to true only by stop or disconnect, so
        // losses caused by them are not reported.
        if (userDisconnected) return

        // Only the network bound in onAvailable triggers onLostConnection and teardown; other
        // losses are just logged.
        val isConnectedNetwork = network == connectedNetwork
        val log = logger

        if (isConnectedNetwork) {
            onLostConnection(pendingSsid)

            log.log(LogMessage.ErrorMessage(Throwable("Lost connection to wifi: $pendingSsid")))

            pendingSsid = ""

            // disconnect sets userDisconnected, so any further onLost calls return early.
            disconnect()
        } else {
            log.log(LogMessage.ErrorMessage(Throwable("Lost connection to unknown wifi")))
        }
    }

    override fun onUnavailable() {
        // The timer is cancelled before the teardown so the timeout cannot report the same failure
        // a second time.
        timeoutTimer.cancel()

        disconnect()

        // Reports the SSID that was requested for this connection.
        onFailure(pendingSsid)
        // pendingSsid is cleared only after onFailure has received it.
        pendingSsid = ""

        logger.log(LogMessage.ErrorMessage(Throwable("Can't connect to wifi")))
    }

    override fun updateCurrentNetwork() {
        // From S on, only the active network is read; before that, every Wi-Fi-transport network
        // reads the same WifiManager connection info, so the final values match that connection
        // info.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            val wifiInfo = networkCapabilities?.transportInfo as? WifiInfo

            wifiInfo?.let {
                networkId = it.networkId
                val ssid = it.ssid
                // An SSID hidden as UNKNOWN_SSID leaves the last known lastSsid in place.
                if (ssid != WifiManager.UNKNOWN_SSID) {
                    lastSsid = ssid
                }
            }
        } else {
            val networks = connectivityManager.allNetworks
            for (network in networks) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(network)

                if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) {
                    networkId = wifiManager.connectionInfo.networkId
                    val ssid = wifiManager.connectionInfo.ssid
                    if (ssid != WifiManager.UNKNOWN_SSID) {
                        lastSsid = ssid
                    }
                }
            }
        }
    }
}
