/*
 * Describes one available network: its SSID, signal strength, security modes and support flag.
 */
package app.wifi

import de.telnevio.apps.android.digitaltwin.entity.network.wifi.WifiSecurityMode

data class WifiNetwork(
    val ssid: String,
    val signalStrength: Int,
    val securityModes: ArrayList<WifiSecurityMode>,
    val isSupported: Boolean
)
