/*
 * Reads the wifi configuration of one control area as WlanProperties, which
 * mapWifiConfigurationResource turns into a WifiConfiguration.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.network.wifi.v2

import app.apierror.Resource
import connectionmode.toWireName
import app.device2.GarvaVoRequestType.ComponentId as ControlAreaId
import app.wifi4.WlanProperties

suspend fun WifiApiDataSourceV2Impl.requestWifiConfiguration(
    controlAreaId: ControlAreaId,
): Resource<WlanProperties> {
    // The same fixed device string as in the patch and poll functions.
    val deviceId = "Plant:1"
    val wireName = controlAreaId.toWireName()
    return wifiApiService.getWifiConfiguration(deviceId, wireName)
}
