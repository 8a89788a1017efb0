package app.wifi2

import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the Wi-Fi credentials as observable state until connect uses them.
 */
interface WifiConnectionStore {
    /** Current selected SSID. */
    val ssid: StateFlow<String>

    /** Current password input. */
    val password: StateFlow<String>

    fun setSsid(value: String)
    fun setPassword(value: String)

    suspend fun connect()
}
