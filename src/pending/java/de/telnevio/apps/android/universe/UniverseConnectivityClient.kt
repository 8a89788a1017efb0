package de.telnevio.apps.android.universe

import client.ApiClient
import de.telnevio.apps.android.network.isReachable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * [ApiClient] implementation, that resolves the connection settings to the device
 * and checks whether the device is reachable.
 */
class UniverseConnectivityClient : ApiClient {
    /**
     * Blocks the calling thread until settings are read and the probe returns, so it should not be
     * called on the main thread.
     */
    override fun isConnectedToInverter(): Boolean {
        val config = runBlocking {
            Universe.itemStore.value.get().first()
        }

        // Probes host and port with a 1000 timeout value on the IO dispatcher.
        return isReachable(config.hostUrl, config.port, 1000, Dispatchers.IO)
    }
}
