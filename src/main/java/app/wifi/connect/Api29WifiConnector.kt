/*
 * Connects on Android 10 and later by asking the system for a Wi-Fi network that matches a WPA2
 * specifier, with this connector registered as the callback, so the base class's onAvailable and
 * onUnavailable handle the result. connect records the pending SSID and arms a 60-second
 * NetworkTimeoutTask before it makes the request. stop and disconnect set userDisconnected first,
 * so the onLost that follows a deliberate teardown is ignored.
 */
package app.wifi.connect

import android.annotation.TargetApi
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import de.telnevio.apps.android.core.entity.LogMessage
import java.util.Timer

@TargetApi(Build.VERSION_CODES.Q)
class Api29WifiConnector(
    wifiManager: WifiManager,
    connectivityManager: ConnectivityManager
) : BaseWifiConnector(wifiManager, connectivityManager) {
    override fun connect(ssid: String, password: String) {
        super.connect(ssid, password)

        val specifier = WifiNetworkSpecifier.Builder()
            .setSsid(ssid)
            .setWpa2Passphrase(password)
            .build()

        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
            .setNetworkSpecifier(specifier)
            .build()


        // With pendingNetworkId at -2, onAvailable decides by SSID alone.
        pendingSsid = ssid
        // -2: no specific network id is expected
        pendingNetworkId = -2
        // A cancelled java.util.Timer cannot schedule again, so the old one is cancelled and a
        // fresh Timer takes its place.
        timeoutTimer.cancel()
        timeoutTimer = Timer().apply {
            schedule(NetworkTimeoutTask(this@Api29WifiConnector, ssid), 60000)
        }

        connectivityManager.requestNetwork(request, this)
    }

    override fun stop() {
        userDisconnected = true
        disconnect()

        // lastSsid is filled by updateCurrentNetwork in the quoted form WifiInfo reports, so the
        // quotes are stripped before the previous network is offered back to the system as a
        // suggestion.
        if (lastSsid.isNotEmpty()) {
            val suggestion = WifiNetworkSuggestion.Builder()
                .setSsid(lastSsid.removeSurrounding("\""))
                .build()

            val suggestions = listOf(suggestion)
            wifiManager.addNetworkSuggestions(suggestions)
        }
    }

    override fun disconnect() {
        userDisconnected = true

        // unregisterNetworkCallback throws IllegalArgumentException when the callback is not
        // registered, for example on a second disconnect; the error is logged instead of thrown.
        try {
            connectivityManager.unregisterNetworkCallback(this)
            connectivityManager.bindProcessToNetwork(null)
        } catch (e: IllegalArgumentException) {
            logger.log(LogMessage.ErrorMessage(e))
        }
    }
}
