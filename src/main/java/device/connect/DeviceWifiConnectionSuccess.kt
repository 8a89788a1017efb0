/*
 * UI event that ConnectionSuccessListener posts once connecting to the SSID succeeds.
 */
package device.connect

data class DeviceWifiConnectionSuccess(
    val ssid: String
) : ConnectUiEvent()
