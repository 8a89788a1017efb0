/*
 * Sends a JSON Patch replace that sets /wifi/configuration/isScanning to true for one control
 * area, through the shared wifi configuration patch endpoint. The response carries the task id to
 * poll.
 */
package de.telnevio.apps.android.digitaltwin.network.endpoint.network.wifi.v2

import app.apierror.Resource
import connectionmode.toWireName
import app.device2.GarvaVoRequestType.ComponentId as ControlAreaId
import de.telnevio.apps.android.digitaltwin.network.endpoint.common.model.ApiJsonPatchOperation
import jsonpatch.JsonPatchItem
import taskstatus2.ApiTaskStatusIdResponse

suspend fun WifiApiDataSourceV2Impl.requestSetWifiScanning(
    controlAreaId: ControlAreaId,
): Resource<ApiTaskStatusIdResponse> {
    val deviceId = "Plant:1"
    val wireName = controlAreaId.toWireName()
    // The value is fixed at true. This function offers no way to send false for isScanning.
    val body = listOf(
        JsonPatchItem(
            operation = ApiJsonPatchOperation.Replace,
            path = "/wifi/configuration/isScanning",
            value = true,
        )
    )
    return wifiApiService.patchWifiConfiguration(deviceId, wireName, body)
}
