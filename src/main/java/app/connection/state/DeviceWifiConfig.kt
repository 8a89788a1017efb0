/*
 * Holds the Wi-Fi name and key to give a device, and whether it should switch networks.
 */
package app.connection.state

internal data class DeviceWifiConfig(
    val ssid: String,
    val psk: String,
    val shouldChangeWifi: Boolean,
) {
    override fun toString(): String =
        "DeviceWifiConnectionConfig(ssid=$ssid, psk=$psk, shouldChangeWifi=$shouldChangeWifi)"
}
