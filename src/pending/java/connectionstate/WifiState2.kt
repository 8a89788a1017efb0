/*
 * Describes Wi-Fi state as loading, unavailable, or an error or success result.
 * WifiConnectionHolder lets callers read wifiConnectionInfo from either result without telling
 * them apart.
 */
package connectionstate

import app.wifi.WifiConnectionInfo

sealed interface WifiState2 {
    sealed interface WifiConnectionHolder : WifiState2 {
        val wifiConnectionInfo: WifiConnectionInfo
    }

    data object Loading : WifiState2
    data object NotAvailable : WifiState2

    data class Error(
        override val wifiConnectionInfo: WifiConnectionInfo,
    ) : WifiConnectionHolder

    data class Success(
        override val wifiConnectionInfo: WifiConnectionInfo,
    ) : WifiConnectionHolder
}
