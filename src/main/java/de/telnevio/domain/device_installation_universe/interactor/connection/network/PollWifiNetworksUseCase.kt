/*
 * Starts a Wi-Fi scan on the device with a one-operation JSON Patch, then polls the same twin once
 * a second. Each poll's availableNetworks entries go through toNetwork until isScanning is no
 * longer true. A failed request or a thrown exception ends the flow with a single Error.
 */
package de.telnevio.domain.device_installation_universe.interactor.connection.network

import app.apierror.ApiError
import app.apierror.Resource
import app.wifi.WifiNetwork
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import de.telnevio.apps.android.digitaltwin.entity.network.wifi.WifiSecurityMode
import installation.OverviewDeviceApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The networks the device sees (for the Wi-Fi overview): starts a scan on the device's
 * network-wlan/v2 twin (isScanning true), then reads its properties until the scan ends; the
 * networks found so far come as Loading, the full list as Success. Runs once per collection.
 */
class PollWifiNetworksUseCase(private val api: OverviewDeviceApi) {
    fun execute(): Flow<Resource<List<WifiNetwork>>> = flow {
        emit(Resource.Loading(null))
        try {
            val scan = JsonObject().apply { addProperty("op", "replace"); addProperty("path", "/isScanning"); add("value", JsonPrimitive(true)) }
            // A rejected patch means no scan was started, so the flow ends here without polling.
            if (!api.patchProperties(WLAN, JsonArray().apply { add(scan) }).isSuccessful) {
                emit(Resource.Error(ApiError.Unknown.INSTANCE)); return@flow
            }
            while (true) {
                val response = api.getProperties(WLAN)
                val body = response.body()
                if (!response.isSuccessful || body == null) { emit(Resource.Error(ApiError.Unknown.INSTANCE)); return@flow }
                val networks = body.getAsJsonArray("availableNetworks")?.map { it.asJsonObject.toNetwork() }.orEmpty()
                // A missing or non-true isScanning counts as finished, so a twin without the flag
                // gives one Success after the first read.
                if (body.get("isScanning")?.asBoolean != true) { emit(Resource.Success(networks)); return@flow }
                emit(Resource.Loading(networks))
                delay(1000L)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so that a collector that stops is not reported as an Error.
            if (e is kotlinx.coroutines.CancellationException) throw e
            emit(Resource.Error(ApiError.Unknown.INSTANCE, e))
        }
    }

    /**
     * Absent fields fall back to an empty SSID, strength 0, no security modes and supported true.
     * A mode name that matches no WifiSecurityMode entry, ignoring case, becomes Unsupported.
     */
    private fun JsonObject.toNetwork() = WifiNetwork(
        ssid = get("ssid")?.asString.orEmpty(),
        signalStrength = get("signalStrength")?.asInt ?: 0,
        securityModes = ArrayList(getAsJsonArray("securityModes")?.map { mode ->
            WifiSecurityMode.entries.firstOrNull { it.name.equals(mode.asString, ignoreCase = true) } ?: WifiSecurityMode.Unsupported
        }.orEmpty()),
        isSupported = get("isSupported")?.asBoolean ?: true,
    )

    private companion object { const val WLAN = "network-wlan/v2" }
}
