/*
 * Sends a Wi-Fi name and key, exposes a flow for each, and can be stopped.
 */
package remoteaccess

import kotlinx.coroutines.flow.Flow

interface RemoteAccessService {
    val ssidFlow: Flow<String>
    suspend fun sendSsid(ssid: String)
    val pskFlow: Flow<String>
    suspend fun sendPsk(psk: String)
    suspend fun stop()
}
