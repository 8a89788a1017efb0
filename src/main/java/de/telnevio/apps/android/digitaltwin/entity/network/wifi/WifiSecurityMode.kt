package de.telnevio.apps.android.digitaltwin.entity.network.wifi

/** Security modes a Wi-Fi network offers, as the device's network-wlan twin names them. */
enum class WifiSecurityMode { None, WPA, WPA2, WPA3, Unsupported }
