/*
 * Holds whether to switch Wi-Fi, plus the SSID and passphrase to use.
 */
package app.jalrozo

data class DebugConnectionAssistanceWifiOptions(
    val shouldChangeWifi: Boolean,
    val ssid: String,
    val psk: String
)
