/*
 * Wi-Fi credentials are either not yet set or a complete SSID, password and security mode triple.
 */
package app.installation

import de.telnevio.apps.android.digitaltwin.entity.network.wifi.WifiSecurityMode

sealed interface WifiCredentials {
    data object NotSet: WifiCredentials
    data class Data(val ssid: String, val password: String, val securityMode: WifiSecurityMode): WifiCredentials
}
