/*
 * Joins the device's Wi-Fi on API 28 and earlier by adding a WifiConfiguration and enabling it,
 * then re-enables the saved network by its id. deviceNetId holds the id from addNetwork, or the id
 * of a matching stored entry. onAvailable compares against it, and removeNetwork deletes it.
 */
package de.telnevio.installer.features.qrcode_scanner.utils

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager

internal class PreQManager(wifiManager: WifiManager, conManager: ConnectivityManager) :
    NetworkManager(wifiManager, conManager) {

    private var deviceNetId = 0

    override fun connectToDevicesWifi(ssid: String, password: String) {
        if (!wifiManager.isWifiEnabled) {
            wifiManager.isWifiEnabled = true
        }
        val config = WifiConfiguration().apply {
            // WifiConfiguration takes the SSID and the key in double quotes, so Dev1 is stored as
            // "Dev1".
            SSID = "\"${ssid}\""
            preSharedKey = "\"${password}\""
        }

        deviceNetId = wifiManager.addNetwork(config)
        if(deviceNetId == -1  ) {
            // addNetwork returns -1 on failure, so a stored entry whose SSID matches, with or
            // without quotes, is reused.
            deviceNetId = wifiManager.configuredNetworks.find{it.SSID == "\"${ssid}\"" || it.SSID == ssid}?.networkId ?: -1
            if(deviceNetId == -1) {
                onError.invoke(ssid)
                return
            }
        }

        wifiManager.run {
            disconnect()
            val request = NetworkRequest.Builder().apply {
                addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
            }.build()
            initCallback(ssid, deviceNetId)
            // Passing true disables the other configured networks, so only this one is tried.
            enableNetwork(deviceNetId, true)
            // The registration has no timeout of its own. The timer from initCallback reports
            // failure after 20000 ms.
            conManager.registerNetworkCallback(request, this@PreQManager)
        }
    }

    override fun removeNetwork() {
        // Zero, the initial value, and -1 both mean that no network was added.
        if (deviceNetId > 0) {
            wifiManager.removeNetwork(deviceNetId)
        }
        conManager.unregisterNetworkCallback(this)
        conManager.bindProcessToNetwork(null)
    }

    override fun reconnectToPreviousWifi() {
        removeNetwork()
        if (previouslyConnectedNetworkId > 0) {
            if (!wifiManager.isWifiEnabled) {
                wifiManager.isWifiEnabled = true
            }
            wifiManager.run {
                disconnect()
                enableNetwork(previouslyConnectedNetworkId, true)
            }
        }
    }
}
