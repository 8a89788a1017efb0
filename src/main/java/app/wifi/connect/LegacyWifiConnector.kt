/*
 * Connects on older Android by adding a WifiConfiguration, or reusing an already configured one
 * with the same SSID, enabling it and registering a callback for any trusted, unrestricted Wi-Fi
 * network. The base class's onAvailable then accepts only the network id stored in
 * pendingNetworkId. disconnect removes only a configuration this class added, and stop re-enables
 * the network id recorded by updateCurrentNetwork.
 */
package app.wifi.connect

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import de.telnevio.apps.android.core.entity.LogMessage
import java.util.Timer

/**
 * Connector implementation that adds the network through a [WifiConfiguration].
 */
@Suppress("DEPRECATION")
class LegacyWifiConnector(
    wifiManager: WifiManager,
    connectivityManager: ConnectivityManager,
) : BaseWifiConnector(
    wifiManager = wifiManager,
    connectivityManager = connectivityManager
) {
    /**
     * Holds -1 when both addNetwork and the lookup by SSID failed.
     */
    internal var addedNetworkId = 0
    /**
     * True only when addNetwork itself returned an id, which disconnect requires before it removes
     * the network.
     */
    private var networkAddedHere = false

    override fun connect(ssid: String, password: String) {
        super.connect(ssid, password)
        val log = logger
        val wifi = wifiManager
        // Wi-Fi is switched on before the configuration is added.
        if (!wifi.isWifiEnabled) wifi.isWifiEnabled = true


        val wifiConfig = WifiConfiguration().apply {
            // WifiConfiguration expects the SSID and passphrase wrapped in double quotes.
            SSID = "\"$ssid\""
            preSharedKey = "\"$password\""
        }

        addedNetworkId = wifi.addNetwork(wifiConfig)
        networkAddedHere = addedNetworkId != -1
        if (addedNetworkId == -1) {
            // The network may already be configured, look it up by its SSID
            try {
                // The match accepts the SSID in either quoted or bare form; reading
                // configuredNetworks can throw SecurityException, which is logged and reported as
                // a failure.
                addedNetworkId = wifi.configuredNetworks
                    .firstOrNull { it.SSID == "\"$ssid\"" || it.SSID == ssid }
                    ?.networkId ?: -1

                if (addedNetworkId == -1) {
                    onFailure(ssid)
                    return
                }
            } catch (e: SecurityException) {
                log.log(LogMessage.ErrorMessage(e))
                onFailure(ssid)
                return
            }
        }

        // The current network is dropped so that enableNetwork below can switch to the chosen one.
        wifi.disconnect()

        // The request has no specifier, so any matching Wi-Fi network reaches onAvailable, where
        // pendingNetworkId filters it.
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
            .build()

        pendingSsid = ssid
        pendingNetworkId = addedNetworkId
        timeoutTimer.cancel()
        timeoutTimer = Timer().apply {
            schedule(NetworkTimeoutTask(this@LegacyWifiConnector, ssid), 60000)
        }

        wifi.enableNetwork(addedNetworkId, true)
        // The callback stays registered until disconnect unregisters it.
        connectivityManager.registerNetworkCallback(request, this)
    }

    override fun stop() {
        userDisconnected = true
        disconnect()

        // networkId is above -1 only once updateCurrentNetwork has recorded a Wi-Fi network; the
        // initial -2 skips the restore.
        if (networkId > -1) {
            wifiManager.apply {
                if (!isWifiEnabled) wifiManager.isWifiEnabled = true
                // Inside apply this calls WifiManager.disconnect, not the connector's disconnect.
                disconnect()
                enableNetwork(networkId, true)
            }
        }
    }

    override fun disconnect() {
        userDisconnected = true

        try {
            // Only a network added by connect is removed; an already configured one is kept.
            if (addedNetworkId > -1 && networkAddedHere) {
                wifiManager.removeNetwork(addedNetworkId)
            }

            connectivityManager.unregisterNetworkCallback(this)
            connectivityManager.bindProcessToNetwork(null)
        } catch (e: IllegalArgumentException) {
            logger.log(LogMessage.ErrorMessage(e))
        }
    }
}
