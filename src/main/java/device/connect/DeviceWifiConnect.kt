/*
 * UI event emitted when a connection attempt to the scanned SSID starts.
 */
package device.connect

data class DeviceWifiConnect(val ssid: String) : ConnectUiEvent()
