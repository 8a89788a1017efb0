/*
 * An immutable display model for a single Wi-Fi network in a list.
 */
package wifi

data class UiWifiNetwork(
    val ssid: String,
    val signalStrength: UInt,
    val isCurrentWifi: Boolean,
    val securityModes: ArrayList<*>,
)
