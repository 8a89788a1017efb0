/*
 * Maps API WLAN properties to a WifiConfiguration2. toWifiOptions reads the configuration and
 * state from wlan and the IPv4 setting from tcp. toWifiSecurityMode translates the security mode
 * of the current configuration and every security mode of each scanned network. Missing values
 * mostly fall back to defaults instead of failing the whole mapping.
 */
package app.wifi3

import app.network.settings.toIpV4InterfaceSetting

import de.telnevio.apps.android.digitaltwin.entity.network.wifi.WifiSecurityMode
import de.telnevio.apps.android.digitaltwin.entity.network.wifi.WifiState
import de.telnevio.apps.android.digitaltwin.network.endpoint.network.wifi.v2.model.ApiWifiSecurityModeV2
import de.telnevio.apps.android.digitaltwin.network.endpoint.network.wifi.v2.model.ApiWifiStateV2

import app.wifi.WifiConfiguration2
import app.wifi.WifiNetwork
import app.wifi4.WlanProperties

/**
 * One-to-one translation between the API and entity security mode enums.
 */
fun ApiWifiSecurityModeV2.toWifiSecurityMode() = when (this) {
    ApiWifiSecurityModeV2.WPA -> WifiSecurityMode.WPA
    ApiWifiSecurityModeV2.WPA2 -> WifiSecurityMode.WPA2
    ApiWifiSecurityModeV2.WPA3 -> WifiSecurityMode.WPA3
    ApiWifiSecurityModeV2.Unsupported -> WifiSecurityMode.Unsupported
}

fun WlanProperties.toWifiOptions(): WifiConfiguration2? {

    val m_Wifi = wlan
    val m_Configuration = m_Wifi?.m_Configuration
    val m_State = m_Wifi?.m_State
    val m_Ipv4Setting = tcp

    // Configuration and state are both required, and without either the function returns null; a
    // missing tcp block only leaves the IPv4 setting null.
    val m_WifiConfiguration2 = if (m_Configuration == null || m_State == null) {
        null
    } else {
        // Null flags become false, a missing SSID becomes an empty string and a missing encryption
        // mode becomes Unsupported.
        WifiConfiguration2(
            isWifiEnabled = m_Configuration.m_IsWifiEnabled == true,
            m_SSIDName = m_Configuration.m_SSIDName ?: "",
            securityMode = m_Configuration.m_EncryptionMode?.toWifiSecurityMode()
                ?: WifiSecurityMode.Unsupported,
            isScanning = m_Configuration.m_IsScanning == true,
            m_Ipv4Setting = m_Ipv4Setting?.run { toIpV4InterfaceSetting() },
            m_WifiState = if (m_State.m_SignalStrengthDbm == null || m_State.m_ConnectionStatus == null) {
                // Signal strength and connection status must both be present, otherwise the
                // default state is used.
                WifiState.Default
            } else {
                WifiState(
                    m_State.m_SignalStrengthDbm,
                    when (m_State.m_ConnectionStatus) {
                        ApiWifiStateV2.ConnectionStatus.Connecting -> WifiState.ConnectionStatus.Connecting
                        ApiWifiStateV2.ConnectionStatus.Connected -> WifiState.ConnectionStatus.Connected
                        ApiWifiStateV2.ConnectionStatus.Disconnected -> WifiState.ConnectionStatus.Disconnected
                        ApiWifiStateV2.ConnectionStatus.ConnectionError -> WifiState.ConnectionStatus.ConnectionError
                        ApiWifiStateV2.ConnectionStatus.Off -> WifiState.ConnectionStatus.Off
                    }
                )
            },
            m_AvailableNetworks = m_State.scannedWifiNetworks?.mapNotNull {
                // A scanned network missing its SSID, signal strength, security modes or support
                // flag is left out, and a null list yields no networks.
                if (it.m_SSIDName == null || it.m_SignalStrengthDbm == null || it.securityModes == null || it.m_IsSupported == null) {
                    null
                } else {
                    WifiNetwork(
                        signalStrength = it.m_SignalStrengthDbm,
                        ssidName = it.m_SSIDName,
                        securityModes = it.securityModes.map {
                            it.toWifiSecurityMode()
                        },
                        isSupported = it.m_IsSupported
                    )
                }
            } ?: emptyList()
        )
    }
    return m_WifiConfiguration2
}
