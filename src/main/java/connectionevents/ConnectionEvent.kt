package connectionevents

import de.telnevio.apps.android.digitaltwin.entity.network.wifi.WifiSecurityMode

/** What changed about the device's connections (sent by the Wi-Fi password view model). */
sealed interface ConnectionEvent {
    /** The device joined the Wi-Fi [ssid] with [password]. */
    data class WifiCredentialsEntity(val ssid: String, val password: String, val securityMode: WifiSecurityMode) : ConnectionEvent
}
