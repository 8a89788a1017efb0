package wifisettings

import app.wifi.WifiConfiguration
import app.wifi.WifiNetwork
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import connectionevents.ConnectionEvent
import de.telnevio.apps.android.digitaltwin.entity.network.IpV4InterfaceSetting
import de.telnevio.apps.android.digitaltwin.entity.network.wifi.WifiSecurityMode
import de.telnevio.apps.android.digitaltwin.entity.network.wifi.WifiState
import installation.OverviewDeviceApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import loadstate.LoadState

// The Wi-Fi password screen's device access: the device's network-wlan/v2 twin.
private const val WLAN = "network-wlan/v2"

/** Where the password screen goes; its view model asks nothing of it yet. */
class WifiSettingsRouter

/** Has the device join a Wi-Fi: one JSON Patch of the twin (Wi-Fi on, SSID, key, security mode). */
class WifiSettingsCallbacks(private val api: OverviewDeviceApi) {
    fun connect(ssid: String, psk: String, mode: WifiSecurityMode): Flow<LoadState<Unit>> = flow {
        emit(LoadState.Loading)
        val patch = JsonArray().apply {
            listOf("/isEnabled" to JsonPrimitive(true), "/ssid" to JsonPrimitive(ssid), "/psk" to JsonPrimitive(psk), "/securityMode" to JsonPrimitive(mode.name))
                .forEach { (path, value) -> add(JsonObject().apply { addProperty("op", "replace"); addProperty("path", path); add("value", value) }) }
        }
        emit(
            try {
                if (api.patchProperties(WLAN, patch).isSuccessful) LoadState.Success(Unit) else LoadState.Error()
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                LoadState.Error(e)
            },
        )
    }
}

/** The credentials the device last took, for whoever listens (the latest one is kept). */
class ConnectionEventSender {
    val events = Channel<ConnectionEvent>(Channel.CONFLATED)
}

class ConfigurationRepository(val source: WifiConfigurationSource)

/** Reads the device's Wi-Fi configuration (its IPv4 setting under "tcp"). */
class WifiConfigurationSource(private val api: OverviewDeviceApi) {
    fun getWifiConfiguration(): Flow<LoadState<WifiConfiguration>> = flow {
        emit(LoadState.Loading)
        emit(
            try {
                api.getProperties(WLAN).body()?.let { LoadState.Success(it.toConfiguration()) } ?: LoadState.Error()
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                LoadState.Error(e)
            },
        )
    }

    private fun JsonObject.toConfiguration() = WifiConfiguration(
        isWifiEnabled = get("isEnabled")?.asBoolean ?: false,
        ssid = get("ssid")?.asString.orEmpty(),
        wifiSecurityMode = WifiSecurityMode.entries.firstOrNull { it.name == get("securityMode")?.asString } ?: WifiSecurityMode.Unsupported,
        isScanning = get("isScanning")?.asBoolean ?: false,
        tcpProperties = getAsJsonObject("tcp")?.let { Gson().fromJson(it, IpV4InterfaceSetting::class.java) },
        wifiState = WifiState(WifiState.State.entries.firstOrNull { it.name == get("connectionStatus")?.asString } ?: WifiState.State.Unknown),
        availableNetworks = getAsJsonArray("availableNetworks")?.map { Gson().fromJson(it, WifiNetwork::class.java) }.orEmpty(),
    )
}
