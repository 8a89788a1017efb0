package app.connection

import android.content.Context
import android.net.wifi.WifiManager
import app.connection.state.ConnectionState
import client.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * The connection to the device being installed, as the installation screens see it: its state
 * (idle until the first attempt, connected while the device answers, lost when it stops answering,
 * error when it never answered, Wi-Fi disabled when the phone's Wi-Fi is off) and the attempt to
 * (re)connect. The device counts as reachable when it answers its system status
 * (`GET api/v1/system/status`) at [DeviceAddress].
 */
class DeviceConnection(
    private val context: Context?,
    private val address: () -> app.universe.factory.UniverseBaseUrlConfiguration = DeviceAddress::current,
) : ApiClient {

    private val client = OkHttpClient.Builder()
        .connectTimeout(3, TimeUnit.SECONDS)
        .readTimeout(5, TimeUnit.SECONDS)
        .retryOnConnectionFailure(false)
        .build()

    private val state = MutableStateFlow<ConnectionState>(ConnectionState.IdleState.INSTANCE)

    /** The current state; a new collector gets the latest one first. */
    val connectionState: StateFlow<ConnectionState> = state.asStateFlow()

    fun observeConnectionState(): StateFlow<ConnectionState> = connectionState

    /**
     * One connection attempt: with the phone's Wi-Fi off nothing is tried; otherwise the device
     * is asked for its system status. A failure after a working connection is a lost connection,
     * any other failure an error.
     */
    suspend fun execute() {
        if (!isWifiEnabled()) {
            state.value = ConnectionState.WifiDisabledState.INSTANCE
            return
        }
        val reachable = withContext(Dispatchers.IO) { isConnectedToInverter() }
        state.value = when {
            reachable -> ConnectionState.Connected.INSTANCE
            state.value is ConnectionState.Connected || state.value is ConnectionState.LostState ->
                ConnectionState.LostState.INSTANCE
            else -> ConnectionState.ErrorState.INSTANCE
        }
    }

    /** Another connection attempt (TryPeriodicReconnectDeviceConnectionUseCase): the same as [execute]. */
    suspend fun reconnect() = execute()

    /** Ends the connection: back to idle until the next attempt. */
    fun close() {
        state.value = ConnectionState.IdleState.INSTANCE
    }

    /** Blocking: whether the device answers its system status now. Call it off the main thread. */
    override fun isConnectedToInverter(): Boolean = try {
        val request = Request.Builder().url(address().toBaseUrl() + "/api/v1/system/status").get().build()
        client.newCall(request).execute().use { it.isSuccessful }
    } catch (e: Exception) {
        false
    }

    private fun isWifiEnabled(): Boolean {
        val wifi = context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        return wifi?.isWifiEnabled ?: true
    }
}
