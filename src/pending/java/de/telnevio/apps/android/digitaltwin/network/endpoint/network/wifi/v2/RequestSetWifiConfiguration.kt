/*
 * Sends a caller-built list of JSON Patch items to the wifi configuration endpoint of one control
 * area. It returns the raw response, whose task id the mapping and polling functions use.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.network.wifi.v2

import app.apierror.Resource
import connectionmode.toWireName
import app.device2.GarvaVoRequestType.ComponentId as ControlAreaId
import jsonpatch.JsonPatchItem
import taskstatus2.ApiTaskStatusIdResponse

suspend fun WifiApiDataSourceV2Impl.requestSetWifiConfiguration(
    controlAreaId: ControlAreaId,
    payload: ArrayList<JsonPatchItem>,
): Resource<ApiTaskStatusIdResponse> {
    val deviceId = "Plant:1"
    // The control area goes to the service in its toWireName form, not as the id object.
    val wireName = controlAreaId.toWireName()
    return wifiApiService.patchWifiConfiguration(deviceId, wireName, payload)
}
