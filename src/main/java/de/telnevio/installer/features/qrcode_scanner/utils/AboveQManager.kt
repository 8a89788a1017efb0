/*
 * Joins the device's Wi-Fi on API 29 and later through a network request with a WPA2 specifier,
 * then restores the earlier Wi-Fi with a suggestion. The inherited callback checks the connection
 * by SSID, binds the process to the network and reports through onSuccess or onError.
 * removeNetwork undoes the registration and the binding.
 */
package de.telnevio.installer.features.qrcode_scanner.utils

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import androidx.annotation.RequiresApi

internal class AboveQManager(wifiManager: WifiManager, connectivityManager: ConnectivityManager) :
    NetworkManager(wifiManager, connectivityManager) {
    @RequiresApi(Build.VERSION_CODES.Q)
    override fun connectToDevicesWifi(ssid: String, password: String) {
        val specifier = WifiNetworkSpecifier.Builder().apply {
            setSsid(ssid)
            setWpa2Passphrase(password)
        }.build()
        val request = NetworkRequest.Builder().apply {
            addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
            addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
            setNetworkSpecifier(specifier)
        }.build()
        // Starts the timeout timer before the request. No net id is passed, so onAvailable checks
        // only the SSID.
        initCallback(ssid)
        // After the 20000 ms timeout the system calls onUnavailable if no matching network has
        // appeared.
        conManager.requestNetwork(
            request,
            this,
            NETWORK_SEARCH_TIMEOUT.toInt()
        )
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun reconnectToPreviousWifi() {
        removeNetwork()
        if (previouslyConnectedWifiSsid.isNotEmpty()){
            val suggestion = WifiNetworkSuggestion.Builder().apply {
                // The saved SSID keeps the quotes that connectionInfo reports, so "\"Home\""
                // becomes Home.
                setSsid(previouslyConnectedWifiSsid.removeSurrounding("\""))
            }.build()
            wifiManager.addNetworkSuggestions(listOf(suggestion))
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun removeNetwork() {
        conManager.unregisterNetworkCallback(this)
        conManager.bindProcessToNetwork(null)
    }
}
