/*
 * UI event that ConnectionErrorListener posts when connecting to the SSID fails.
 */
package device.connect

data class DeviceWifiConnectionError(
    val ssid: String
) : ConnectUiEvent()
