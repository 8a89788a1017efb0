package remoteaccess

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The two values of [RemoteAccessService] (what the pre-registration check keeps), in memory for the
 * running installation; empty at first and after [stop].
 */
class RemoteAccessValues : RemoteAccessService {
    override val ssidFlow = MutableStateFlow("")
    override val pskFlow = MutableStateFlow("")
    override suspend fun sendSsid(ssid: String) { ssidFlow.value = ssid }
    override suspend fun sendPsk(psk: String) { pskFlow.value = psk }
    override suspend fun stop() { ssidFlow.value = ""; pskFlow.value = "" }
}
