package device.connect

/**
 * What the device connection screen shows next: the connection attempts to a device's Wi-Fi
 * (DeviceWifiConnect, DeviceWifiConnectionSuccess, DeviceWifiConnectionError) and the requests
 * below.
 */
sealed class ConnectUiEvent

/** The scan was cancelled: the screen leaves the connection. */
object NavigateBackEvent : ConnectUiEvent()

/** Wi-Fi is off: the system's Wi-Fi panel is shown so the user can switch it on. */
object WifiPanelRequest : ConnectUiEvent()

/** The Wi-Fi permissions were refused. */
object WifiEnableRequest : ConnectUiEvent()

/** Wi-Fi is still off after the Wi-Fi panel. */
object WifiSettingsRequest : ConnectUiEvent()
