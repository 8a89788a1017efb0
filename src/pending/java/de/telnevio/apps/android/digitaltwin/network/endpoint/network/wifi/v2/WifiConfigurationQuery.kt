/*
 * Reads the current device's Wi-Fi configuration through the service and maps each response with
 * `toWifi`.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.network.wifi.v2

import kotlinx.coroutines.flow.Flow

import de.telnevio.apps.android.core.AppResult

import app.device2.GarvaVoRequestType.ComponentId

fun WifiApiDataSourceV2Impl.getWifiConfiguration(): Flow<AppResult<Wifi>> {
    // The component is fixed, so unlike the setters this read cannot target another component.
    val componentId = ComponentId.CurrentDevice

    return execute(
        { wifiApiService.getWifiConfiguration(componentId) },
        { result -> result.map { it.toWifi() } },
    )
}
