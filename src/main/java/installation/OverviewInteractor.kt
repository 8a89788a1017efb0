package installation

import app.apierror.ApiError
import app.apierror.Resource
import app.wifi.WifiConnectionInfo
import de.telnevio.apps.android.digitaltwin.entity.network.IpV4InterfaceSetting
import de.telnevio.apps.android.digitaltwin.entity.network.wifi.WifiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.net.HttpURLConnection

/**
 * The device's network connections as the connection overview shows them:
 * its Ethernet interface (network-ethernet/v2 twin: the first of its interfaces) and its
 * Wi-Fi client (network-wlan/v2 twin: enabled, SSID, connection status), each read once.
 */
class OverviewInteractor(private val api: OverviewDeviceApi) {
    fun observeEthernet(): Flow<Resource<IpV4InterfaceSetting>> = read("network-ethernet/v2") { json ->
        json.getAsJsonArray("interfaces")?.firstOrNull()?.asJsonObject?.let {
            IpV4InterfaceSetting(
                isDhcpEnabled = it.get("isDhcpEnabled")?.asBoolean ?: true,
                isLinkActive = it.get("isLinkUp")?.asBoolean ?: false,
                ipAddress = it.get("ipAddress")?.asString,
                subnetMask = it.get("subnetMask")?.asString,
                gateway = it.get("gateway")?.asString,
                dnsServer = it.get("dnsServer")?.asString,
            )
        }
    }

    fun observeWifi(): Flow<Resource<WifiConnectionInfo>> = read("network-wlan/v2") { json ->
        val enabled = json.get("isEnabled")?.asBoolean ?: false
        val status = json.get("connectionStatus")?.asString
        WifiConnectionInfo(
            ssid = json.get("ssid")?.takeUnless { it.isJsonNull }?.asString,
            isWifiEnabled = enabled,
            connectionState = WifiState(
                if (!enabled) WifiState.State.Disabled
                else WifiState.State.entries.firstOrNull { it.name.equals(status, ignoreCase = true) } ?: WifiState.State.Unknown,
            ),
        )
    }

    /** Loading, then the properties of [feature] mapped by [map]; a feature the device does not serve is Empty. */
    private fun <T> read(feature: String, map: (com.google.gson.JsonObject) -> T?): Flow<Resource<T>> = flow {
        emit(Resource.Loading(null))
        emit(
            try {
                val response = api.getProperties(feature)
                val body = response.body()
                when {
                    response.code() == HttpURLConnection.HTTP_NOT_FOUND -> Resource.Empty(null)
                    !response.isSuccessful || body == null -> Resource.Error(ApiError.Unknown.INSTANCE)
                    else -> map(body)?.let { Resource.Success(it) } ?: Resource.Empty(null)
                }
            } catch (e: Exception) {
                Resource.Error(ApiError.Unknown.INSTANCE, e)
            },
        )
    }
}
